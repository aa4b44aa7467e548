package com.jalvenex.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.k_2;

import k6.g_2;

import t5.f_2;

/**
 * Each override only narrows the return type so chained calls stay typed as AppRequestOptions.
 * Each cast holds only while the base call returns an AppRequestOptions, and otherwise throws
 * ClassCastException.
 */
public final class AppRequestOptions extends g_2 {
    @NonNull
    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @NonNull
    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @NonNull
    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @NonNull
    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @NonNull
    @Override
    public AppRequestOptions Y(int first, int second) {
        return (AppRequestOptions) super.Y(first, second);
    }

    @NonNull
    @Override
    public AppRequestOptions Z(int i) {
        return (AppRequestOptions) super.Z(i);
    }

    @NonNull
    @Override
    public AppRequestOptions a0(@NonNull com.bumptech.glide.g_2 value) {
        return (AppRequestOptions) super.a0(value);
    }

    @NonNull
    @Override
    public <Y> AppRequestOptions g0(@NonNull t5.c_2<Y> key, @NonNull Y y) {
        return (AppRequestOptions) super.g0(key, y);
    }

    @NonNull
    @Override
    public AppRequestOptions h0(@NonNull t5.b_2 value) {
        return (AppRequestOptions) super.h0(value);
    }

    @NonNull
    @Override
    public AppRequestOptions i0(float f) {
        return (AppRequestOptions) super.i0(f);
    }

    @NonNull
    @Override
    public AppRequestOptions j0(boolean b) {
        return (AppRequestOptions) super.j0(b);
    }

    @NonNull
    @Override
    public AppRequestOptions n0(@NonNull f_2<Bitmap> value) {
        return (AppRequestOptions) super.n0(value);
    }

    @NonNull
    @Override
    public AppRequestOptions p0(boolean b) {
        return (AppRequestOptions) super.p0(b);
    }

    /**
     * AppRequestManager.y relies on this override to produce AppRequestOptions from any other
     * options object.
     */
    @NonNull
    @Override
    public AppRequestOptions a(@NonNull k6.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @NonNull
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * The cast requires the base copy to keep this runtime class.
     */
    @NonNull
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public AppRequestOptions h(@NonNull Class<?> aClass) {
        return (AppRequestOptions) super.h(aClass);
    }

    @NonNull
    @Override
    public AppRequestOptions i(@NonNull v5.a_2 value) {
        return (AppRequestOptions) super.i(value);
    }

    @NonNull
    @Override
    public AppRequestOptions j(@NonNull k_2 value) {
        return (AppRequestOptions) super.j(value);
    }

    @NonNull
    @Override
    public AppRequestOptions k(int i) {
        return (AppRequestOptions) super.k(i);
    }

    @NonNull
    @Override
    public AppRequestOptions l() {
        return (AppRequestOptions) super.l();
    }
}
