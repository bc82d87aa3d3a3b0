/*
 * Wraps an HTTP entity so that its content is read through a gzip decompressor. The length is
 * reported as unknown (-1) because the decompressed size differs from the size sent over the wire.
 */
package com.mm1373231892.android;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class GzipHttpEntity extends HttpEntityWrapper
{
	public GzipHttpEntity(final HttpEntity wrapped)
	{
		super(wrapped);
	}

	@Override
	public InputStream getContent()
	{
		try
		{
			return new GZIPInputStream(wrappedEntity.getContent());
		}
		catch(Throwable e)
		{
			// rethrow never returns, so this throw is never reached; it lets checked IOExceptions
			// leave getContent without being declared.
			throw GzipHttpEntity.<RuntimeException>rethrow(e);
		}
	}

	public long getContentLength()
	{
		return(-1);
	}

	// rethrows the original exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
