package app.net.http;

import com.meltevex.trip.http.NetUnavailableException;

import app.base.BaseApplication;
import app.util.AndroidUtils;
import app.util.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.Pair;

import l.b0;
import l.c0;
import l.d0;
import l.v;
import l.x;
import l.y;

public class NetLogInterceptor implements x {

    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public void logRequest(x.a chain) throws IOException {
        // Checked before anything else, so with no network NetUnavailableException is thrown
        // before the chain goes any further.
        if (!AndroidUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            throw new NetUnavailableException();
        }

        b0 request = chain.D();
        c0 requestBody = request.a();

        Logger.debug("--> " + request.g() + ' ' + request.j());
        Logger.debug("------Headers--------");
        v headers = request.e();

        Charset charset = utf8Charset;

        //Request Body
        if (requestBody != null) {
            // Request Body media type
            y contentType = requestBody.b();
            // The body's type and length are printed only when no explicit header of the same name
            // exists, so the header loop below never shows them twice.
            if (contentType != null && headers.b("Content-Type") == null) {
                Logger.debug("Content-Type: " + contentType.toString());
            }
            // Request Body content length
            long contentLength = requestBody.a();
            // A length of -1 is skipped and not printed.
            if (contentLength != -1 && headers.b("Content-Length") == null) {
                Logger.debug("Content-Length: " + contentLength);
            }
        }

        // Request Header
        for (Pair<String, String> pair : headers) {
            StringBuilder headLogBuilder = new StringBuilder();
            headLogBuilder.append(pair.getFirst()).append(" = ").append(pair.getSecond());
            Logger.debug(headLogBuilder.toString());
        }

        if (requestBody == null) {
            Logger.debug("--> End " + request.g());
        } else { // 请求带参数或文件上传
            // The whole body is written into an in-memory buffer only for logging, so uploads are
            // copied in full.
            m.e_2 buffer = new m.e_2();
            requestBody.h(buffer);

            // Request Text Body
            y contentType = requestBody.b();
            // charset stays UTF-8 when the body has no content type.
            if (contentType != null) {
                charset = contentType.c(utf8Charset);
            }

            Logger.debug(buffer.X(charset));
            Logger.debug("--> END " + request.g() + " " + requestBody.a() + " -byte body");
        }

    }

    @Override
    public d0 a(x.a chain) throws IOException {

        //发起请求
        logRequest(chain);

        // Subclasses that override this method must call logRequest themselves, as
        // ProgressInterceptor does.
        return chain.a(chain.D());
    }

}
