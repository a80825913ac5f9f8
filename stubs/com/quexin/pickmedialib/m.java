/** Stand-in for the media picker library's picking contract (not served): the system content picker. */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class m extends ActivityResultContract<n, o> {

    // Static so a contract registered anew after the screen is recreated still reads the result.
    private static Context context;
    private static n request;

    @Override
    public Intent createIntent(Context context, n request) {
        m.context = context.getApplicationContext();
        m.request = request;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(request.type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.max > 1);
        return intent;
    }

    /** Copies up to max returned items into the cache folder; an item that can't be read is left out. */
    @Override
    public o parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int k = 0; k < clip.getItemCount(); k++) {
                    uris.add(clip.getItemAt(k).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<j_2> items = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(request.max, uris.size()))) {
            try {
                items.add(new j_2(copy(uri)));
            } catch (Exception e) {
                // unreadable item: left out
            }
        }
        return new o(request.code, items);
    }

    private String copy(Uri uri) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(), "pick_" + FileUtils.createFileName() + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int len; (len = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, len);
            }
        }
        return file.getPath();
    }
}
