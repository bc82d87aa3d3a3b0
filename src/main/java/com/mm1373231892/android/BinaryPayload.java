/*
 * Abstract holder that pairs a byte array with a separately stored length field.
 */
package com.mm1373231892.android;

abstract class BinaryPayload 
{

    public int length;
    public byte[] data;


}
