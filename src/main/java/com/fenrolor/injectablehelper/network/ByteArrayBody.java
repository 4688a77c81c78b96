package com.fenrolor.injectablehelper.network;

import androidx.annotation.NonNull;

import com.dynatrace.android.callback.Callback;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

/**
* A {@link Body} that is formed from the given byte array and content type.
*/
public class ByteArrayBody extends Body {

  private final byte[] content;
  private final String contentType;

  public ByteArrayBody(byte[] content, String contentType) {
    this.content = content;
    this.contentType = contentType;
  }

  @Override
  protected String getEntity() throws UnsupportedEncodingException {
    if (content == null) return null;
    // Not what is sent: writeBody below sends the bytes themselves.
    return new String(content);
  }

  /** Writes the bytes as they are, so binary content such as an image reaches the server whole. */
  @Override
  protected void writeBody(HttpURLConnection connection) throws IOException {
    if (content == null) return;
    try (OutputStream out = Callback.getOutputStream(connection)) {
      out.write(content);
    }
  }

  @Override
  public void setContentType(@NonNull HttpURLConnection connection) {
    // The content type passed to the constructor replaces the JSON default.
    connection.setRequestProperty("Content-Type", contentType);
  }
}
