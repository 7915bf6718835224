/*
 * Wraps one media item, given either as a content Uri or as a file path, and lets callers read it
 * in both forms. The missing form is derived on first read and cached, and each setter clears the
 * other form so it is derived again from the new value. The fromUri flag is set by the public
 * constructors or restored from a Parcel, and it decides whether delete goes through the file
 * system or the content resolver.
 */
package com.yanzhenjie.album.wrapper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralsato.utilcode.util.FileUtils;
import com.ralsato.utilcode.util.UriUtils;
import com.ralsato.utilcode.util.Utils;

import java.io.File;

public class UriWrapper implements Parcelable {
    public static final Creator<UriWrapper> CREATOR = new Creator<UriWrapper>() {
        @Override
        public UriWrapper createFromParcel(Parcel in) {
            return new UriWrapper(in);
        }

        @Override
        public UriWrapper[] newArray(int size) {
            return new UriWrapper[size];
        }
    };

    private boolean fromUri;
    private Uri uri;
    private String path;

    private UriWrapper(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public UriWrapper(Uri uri) {
        this(uri, null);
        this.fromUri = true;
    }

    public UriWrapper(String filepath) {
        this(null, filepath);
        this.fromUri = false;
    }

    protected UriWrapper(Parcel in) {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.path = in.readString();
        this.fromUri = in.readByte() != 0;
    }

    public boolean fromUri() {
        return fromUri;
    }

    public boolean fromFile() {
        return !fromUri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        path = null;
    }

    public void setPath(String path) {
        this.path = path;
        uri = null;
    }

    public Uri getUri() {
        // Derived from path on first need and cached, so later calls skip the conversion until a
        // setter clears it.
        if (uri == null) {
            uri = UriUtils.file2Uri(FileUtils.getFileByPath(path), false);
        }
        return uri;
    }

    public String getPath() {
        if (path == null) {
            File f = UriUtils.uri2File(uri);
            // If the Uri cannot be turned into a file, path stays null and the conversion is tried
            // again on the next call.
            if (f != null)
                path = f.getPath();
        }
        return path;
    }

    public boolean delete() {
        if (fromFile()) {
            return FileUtils.delete(getPath());
        }
        // A Uri-origin item is deleted through the content resolver, and success means more than
        // zero rows were removed.
        if (uri != null) {
            int res = Utils.getApp().getContentResolver().delete(uri, null, null);
            return res > 0;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the order the Parcel constructor reads: uri, then path, then the
        // flag as one byte.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
        dest.writeByte(this.fromUri ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        return "UriWrapper{" +
                "uri=" + uri +
                ", path='" + path + '\'' +
                ", fromUri=" + fromUri +
                '}';
    }
}
