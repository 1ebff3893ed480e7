// Stand-in for the B4A HttpUtils2 library's httpjob: one HTTP request (GET or a form POST), whose
// JobDone(job) event is raised on its target on the main thread when it ends.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _tag;
    BA _ba;
    Object _target;
    String _link;
    byte[] _postdata;
    byte[] _response;

    public String _initialize(BA ba, String name, Object target) {
        _ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public String _download(String link) {
        _link = link;
        _postdata = null;
        httputils2service._submitjob(this);
        return "";
    }

    public String _poststring(String link, String text) {
        _link = link;
        _postdata = text.getBytes(StandardCharsets.UTF_8);
        httputils2service._submitjob(this);
        return "";
    }

    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper input = new File.InputStreamWrapper();
        input.setObject(new ByteArrayInputStream(_response));
        return input;
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.setObject(BitmapFactory.decodeByteArray(_response, 0, _response.length));
        return bitmap;
    }

    public String _release() {
        _response = null;
        return "";
    }
}
