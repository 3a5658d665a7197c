// Stand-in for the IM SDK's repackaged android-async-http response handler (obfuscated name
// a.b.a.a.a.j): served android-async-http's DataAsyncHttpResponseHandler under that name. a(int,
// Header[], byte[]) is onSuccess, a(int, Header[], byte[], Throwable) onFailure, and a(byte[], int)
// gets each chunk as it arrives with the response's length.
package a.b.a.a.a;

import com.loopj.android.http.DataAsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.io.IOException;

public abstract class j extends DataAsyncHttpResponseHandler {
    private volatile int contentLength = -1;

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    public void a(byte[] data, int totalSize) {
    }

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        contentLength = response.getEntity() == null ? -1 : (int) response.getEntity().getContentLength();
        super.sendResponseMessage(response);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }

    @Override
    public final void onProgressData(byte[] data) {
        a(data, contentLength);
    }
}
