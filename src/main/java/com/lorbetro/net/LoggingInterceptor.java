/*
 * Logs each request's method, URL, connection and headers. It then logs the response code, URL,
 * elapsed time and full body text, using error level for unsuccessful codes. Reading the body uses
 * it up, so the text is kept and a new body with the same media type is returned in its place.
 */
package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long startTime = System.nanoTime();
        // 日志中隐藏认证令牌
        Headers headers = request.headers();
        if (headers.get("Authorization") != null) {
            // Only the logged copy of the headers is masked; the request passed to proceed keeps
            // the real token.
            headers = headers.newBuilder().set("Authorization", "<hidden>").build();
        }
        LogUtil.info(String.format("Sending [%s] request =====> %s on %s%n%s",
                request.method(), request.url(), chain.connection(), headers));

        Response originResponse = chain.proceed(request);
        // The whole body is read into memory as one string, so every payload is held and logged in
        // full.
        String content = originResponse.body().string();

        MediaType contentType = originResponse.body().contentType();

        long endTime = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds to one decimal; for example, 12,345,678 ns
        // prints as 12.3ms.
        String message = String.format("Received response [%d] <===== from %s in %.1fms%n%s",
                originResponse.code(),
                originResponse.request().url(),
                (endTime - startTime) / 1e6d,
                content);

        if (originResponse.isSuccessful()) {
            LogUtil.info(message);
        } else {
            LogUtil.error(message);
        }

        // 响应体已被读取，需重新构建
        ResponseBody body = ResponseBody.create(contentType, content);
        return originResponse.newBuilder()
                .body(body)
                .build();
    }
}
