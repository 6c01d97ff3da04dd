/*
 * Holds version, certificate, private key and id strings behind plain getters and setters. As a
 * Parcelable it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, because Parcel strings are read back by
 * position.
 */
package com.lanredor.academy.film.netbean.store;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ZhiYunVersionBean implements Parcelable {
    private String version;
    private String certificate;
    private String private_key;
    private String id;

    public String getCertificate() {
        return certificate;
    }

    public String getId() {
        return id;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getVersion() {
        return version;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrivate_key(String private_key) {
        this.private_key = private_key;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public String toString() {
        return "version: " + version + " \n" +
                "private_key:" + private_key + " \n" +
                "certificate:" + certificate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order version, private_key, certificate is the read order in createFromParcel;
        // changing one side without the other shifts each value into the wrong field.
        dest.writeString(version);
        dest.writeString(private_key);
        dest.writeString(certificate);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray only
     * sizes an empty array for typed-array reads.
     */
    public static final Parcelable.Creator<ZhiYunVersionBean> CREATOR = new Parcelable.Creator<ZhiYunVersionBean>() {
        @Override
        public ZhiYunVersionBean createFromParcel(Parcel source) {
            ZhiYunVersionBean zhiYunVersionBean = new ZhiYunVersionBean();
            // same order as writeToParcel
            zhiYunVersionBean.version = source.readString();
            zhiYunVersionBean.private_key = source.readString();
            zhiYunVersionBean.certificate = source.readString();
            return zhiYunVersionBean;
        }

        @Override
        public ZhiYunVersionBean[] newArray(int size) {
            return new ZhiYunVersionBean[size];
        }
    };
}
