/*
 * Starts one HTTP download per map entry, tags each job with its ImageView and names this class as
 * the job's callback. _jobdone then sets the downloaded bitmap on that view and releases the job
 * whether or not the download succeeded.
 */
package com.valtezo.paroleintrecciate;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;

// Downloads images and sets each on its ImageView; a failed download leaves the view as it was.
public class imagedownloader {
    public static String _process_globals() throws Exception {
        return "";
    }

    public static Class<?> getObject() {
        return imagedownloader.class;
    }

    // links maps each ImageView to the URL of its image
    public static String _download(Map links) throws Exception {
        for (java.util.Map.Entry<Object, Object> link : links.getObject().entrySet()) {
            httpjob job = new httpjob();
            job._initialize(main.processBA, BA.ObjectToString(link.getValue()), getObject());
            // The key travels as the tag to _jobdone, which casts it back to ImageView, so every
            // key must be one.
            job._tag = link.getKey();
            job._download(BA.ObjectToString(link.getValue()));
        }
        return "";
    }

    public static String _jobdone(httpjob job) throws Exception {
        if (job._success) {
            ImageViewWrapper view = new ImageViewWrapper();
            view.setObject((ImageView) job._tag);
            view.setBitmap(job._getbitmap().getObject());
        }
        job._release();
        return "";
    }
}
