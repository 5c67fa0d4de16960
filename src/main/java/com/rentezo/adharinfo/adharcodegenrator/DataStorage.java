/*
 * Keeps a single text file, data_storage.txt, in the app's private files directory: writeStorage
 * replaces its whole content and readStorage returns it as one string. Neither method throws,
 * because I/O failures are either printed or swallowed.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class DataStorage {

    protected Context context;

    public DataStorage(Context context) {
        this.context = context;
    }

    /**
     * Builds the same path that openFileInput resolves, getFilesDir() plus the file name, so the
     * read that follows finds an existing file; a failure to create it is only printed.
     */
    private void createFileIfMissing(String fileName) {
        String path = context.getFilesDir().getAbsolutePath();
        String file = path + "/" + fileName;
        File f = new File(file);

        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public String readStorage() {

        createFileIfMissing("data_storage.txt");

        String ret = "";

        try {
            InputStream inputStream = context.openFileInput("data_storage.txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // readLine strips line endings and the loop does not add them back, so a file
                // holding "a", a newline and "b" reads as "ab".
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (IOException e) {
            // A missing or unreadable file reads as "".
        }

        return ret;
    }

    public void writeStorage(String content) {
        OutputStreamWriter outputStreamWriter = null;
        try {
            // MODE_PRIVATE truncates any existing file, so each call replaces the content rather
            // than appending to it.
            outputStreamWriter = new OutputStreamWriter(context.openFileOutput("data_storage.txt", Context.MODE_PRIVATE));

            try {
                outputStreamWriter.write(content);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // close still runs when write fails, because write's exception is caught on its own.
            try {
                outputStreamWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // A file that cannot be opened is not written.
        }
    }

}
