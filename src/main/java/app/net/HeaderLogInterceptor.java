package app.net;

import app.typing.AppConfig;
import app.typing.LogUtil;
import app.typing.PrefHelper;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs on every call made through the shared client. It adds fixed headers, sends the request,
 * then logs the response body before returning it.
 */
public final class HeaderLogInterceptor implements Interceptor{
    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // A HashMap holds one value per name, so each header below appears once in this map.
        Map<String, String> headMaps = new HashMap<>();
        headMaps.put("Content-Type", "application/x-www-form-urlencoded");
        // The token is read on every request, so a newly stored token applies to the next call
        // without rebuilding the client.
        headMaps.put("Authorization", "Bearer " + PrefHelper.getString("access_token"));
        // The userTest header is added only when channelMode is exactly "list".
        if (AppConfig.channelMode.equals("list")){
            headMaps.put("userTest","13000000000");
        }

        Headers headers = Headers.of(headMaps);
        // Request customization: add request headers
        Request request = original.newBuilder().headers(headers).build();
        Response response = chain.proceed(request);
        // Logging runs before the response is handed back to the caller.
        logResponseBody(response);
        return response;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    public static boolean isPlaintext(okio.Buffer buffer) {
        try {
            okio.Buffer prefix = new okio.Buffer();
            // At most 64 bytes are sampled. A 10-byte body copies 10 and a 500-byte body copies
            // 64; then at most 16 code points are checked.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs, newlines and other whitespace controls count as text. Any other ISO
                // control code point marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Returns true only when the body was judged binary and its text omitted, false otherwise;
     * intercept ignores the result.
     */
    public final boolean logResponseBody(Response response) throws IOException {
        // 获取responsebody     一种支持高级流的原始数据，其底层可以包含二进制文本数据等
        ResponseBody responseBody = response.body();
        //获取body的内容长度
        long contentLength = responseBody.contentLength();
        // 将 ResponseBody 转换成 BufferedSource， BufferedSource 其实也是一种缓冲
        okio.BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body. 缓冲整个 body

        // 获取source 所有的数据
        okio.Buffer buffer = source.buffer();

        // UTF8 is the starting charset; a non-null content type replaces it with whatever charset(UTF8)
        // returns.
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        if (!isPlaintext(buffer)) {
            LogUtil.log("https", "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
            return true;
        } else {
            // Only a content length of exactly 0 suppresses the text; any other value, including a
            // negative one, is logged.
            if (contentLength != 0) {
                LogUtil.log("https", buffer.clone().readString(charset));
            }
        }
        return false;
    }
}
