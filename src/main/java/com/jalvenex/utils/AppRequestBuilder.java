package com.jalvenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.resource.bitmap.k_2;

import java.io.File;

import k6.f_2;

/**
 * Each override only narrows the return type so chained calls stay on AppRequestBuilder. The casts
 * check only the raw class at runtime, because TranscodeType is erased; a base result of another
 * class throws ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in com.jalvenex.utils can create builders, as
     * AppRequestManager.as does.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> a(@NonNull k6.a_2<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.a(options);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> c() {
        return (AppRequestBuilder<TranscodeType>) super.c();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * This is not an override; it casts the result of super.e(), so it fails with
     * ClassCastException if that result is not an AppRequestBuilder.
     */
    @NonNull
    public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> h(@NonNull Class<?> aClass) {
        return (AppRequestBuilder<TranscodeType>) super.h(aClass);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> i(@NonNull v5.a_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.i(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> j(@NonNull k_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.j(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k(int i) {
        return (AppRequestBuilder<TranscodeType>) super.k(i);
    }

    /**
     * The argument may be any RequestBuilder; only the returned value must be an AppRequestBuilder
     * for the cast to hold.
     */
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> w0(@NonNull RequestBuilder<TranscodeType> builder) {
        return (AppRequestBuilder<TranscodeType>) super.w0(builder);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> m(@NonNull com.bumptech.glide.load.b_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.m(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> F0(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.F0(drawable);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (AppRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Accepts drawable or raw resource ids.
     */
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer integer) {
        return (AppRequestBuilder<TranscodeType>) super.load(integer);
    }

    /**
     * Catch-all overload for models without a more specific load method.
     */
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object o) {
        return (AppRequestBuilder<TranscodeType>) super.load(o);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String s) {
        return (AppRequestBuilder<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> R() {
        return (AppRequestBuilder<TranscodeType>) super.R();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> S() {
        return (AppRequestBuilder<TranscodeType>) super.S();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder<TranscodeType>) super.U();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder<TranscodeType>) super.V();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> Y(int first, int second) {
        return (AppRequestBuilder<TranscodeType>) super.Y(first, second);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> Z(int i) {
        return (AppRequestBuilder<TranscodeType>) super.Z(i);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> a0(@NonNull g_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.a0(value);
    }

    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> g0(@NonNull t5.c_2<Y> key, @NonNull Y y) {
        return (AppRequestBuilder<TranscodeType>) super.g0(key, y);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> h0(@NonNull t5.b_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.h0(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> i0(float f) {
        return (AppRequestBuilder<TranscodeType>) super.i0(f);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> j0(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.j0(b);
    }

    @NonNull
    @Override
    @Deprecated
    public AppRequestBuilder<TranscodeType> P0(float f) {
        return (AppRequestBuilder<TranscodeType>) super.P0(f);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k0(int i) {
        return (AppRequestBuilder<TranscodeType>) super.k0(i);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> n0(@NonNull t5.f_2<Bitmap> value) {
        return (AppRequestBuilder<TranscodeType>) super.n0(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> p0(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.p0(b);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> q0(@Nullable f_2<TranscodeType> value) {
        return (AppRequestBuilder<TranscodeType>) super.q0(value);
    }

}
