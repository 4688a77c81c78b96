package com.fenrolor.injectablehelper.network;

import androidx.annotation.NonNull;

import com.dynatrace.android.callback.Callback;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

/**
* A body for a {@link Request}.
*/
public abstract class Body {
  /**
  * Return the entity or body of this object.
  */
  protected abstract String getEntity() throws UnsupportedEncodingException;

  /**
  * When sending a request with the body form open a connection with your
  * request, communicate the type of content being sent.
  *
  * @param connection the connection used to get a request.
  */
  public void setContentType(@NonNull HttpURLConnection connection) {
  // Subclasses that do not override this send JSON.
  connection.setRequestProperty("Content-Type", "application/json");
  }

  /**
  * You must call writeBody if you use {@link HttpURLConnection#setDoOutput(boolean)}},
  * followed by the method that will write your data here to send the
  * message body to the server.
  *
  * @param connection the connection used to get a request.
  * @throws IOException if the body could not be written.
  */
  protected void writeBody(HttpURLConnection connection) throws IOException {
    final String entity = getEntity();

    // A null entity writes nothing, and the output stream is never opened.
    if (entity == null) return;

    byte[] bytes;
    DataOutputStream dos = null;
    try {
      dos = new DataOutputStream(Callback.getOutputStream(connection));
      // Always encoded as SERVER_ENCODING, whatever Content-Type the subclass declared.
      bytes = entity.getBytes(NetworkHelper.SERVER_ENCODING);
      dos.write(bytes);
      dos.flush();
    } finally {
      if (dos != null) {
        dos.close();
      }
    }
  }
}
