/*
 * Writes one line to a file named by the caller: the sink turns the name into a File, the parent
 * folders are made, and the line is written in UTF-8, led by the stamp's text and a space.
 */
package cn.uc.paysdk.log.a;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes a line, led by its time stamp, into a file of its sink.
 */
public class f_2 {
    private final d_2 stamp;
    private final w sink;

    f_2(d_2 stamp, w sink) {
        this.stamp = stamp;
        this.sink = sink;
    }

    public void a(String fileName, String line, boolean append) {
        File file = sink.a(fileName);
        // The folder may not exist yet; the result of mkdirs is not checked, so if the folder
        // cannot be made, the stream fails to open and the catch below logs it.
        file.getParentFile().mkdirs();
        // With append false, the file is truncated before the write; with true, the line goes at
        // its end.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            out.write(stamp.a() + " " + line + "\n");
        } catch (IOException e) {
            Log.e("LogWriter", "cannot write " + file, e);
        }
    }
}
