// Stand-in for the B4A HttpUtils2 library's service: runs each job's request with HttpURLConnection
// (which honours the JVM's http.proxyHost / http.proxyPort) on a background thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    private static ExecutorService _pool;

    public static String _process_globals() {
        _pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "httputils2");
            thread.setDaemon(true);
            return thread;
        });
        return "";
    }

    static void _submitjob(httpjob job) {
        _pool.execute(() -> {
            _execute(job);
            Common.CallSubDelayed2(job._ba, job._target, "JobDone", job);
        });
    }

    private static void _execute(httpjob job) {
        job._success = false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(job._link).openConnection();
            if (job._postdata != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(job._postdata);
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                job._errormessage = status + " " + connection.getResponseMessage();
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                job._response = in.readAllBytes();
            }
            job._success = true;
        } catch (Exception e) {
            job._errormessage = e.toString();
        }
    }
}
