/*
 * Narrows Glide's chainable RequestOptions methods to return AppRequestOptions, so chains built on
 * these options keep the subtype. Each override calls the base method and casts its result. The
 * casts hold only while those methods return this object or a copy of the same runtime class.
 * AppRequestManager.setRequestOptions wraps any other options by calling apply on a new
 * AppRequestOptions, which is why that override matters.
 */
package com.jalvenex.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

public final class AppRequestOptions extends RequestOptions {
    @NonNull
    @Override
    public AppRequestOptions lock() {
        // After a lock, Glide rejects further changes. Use clone or autoClone for options that
        // many callers share.
        return (AppRequestOptions) super.lock();
    }

    @NonNull
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public AppRequestOptions override(int first, int second) {
        // The two ints are the target width and height in pixels, passed on in that order.
        return (AppRequestOptions) super.override(first, second);
    }

    @NonNull
    @Override
    public AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @NonNull
    @Override
    public AppRequestOptions priority(@NonNull com.bumptech.glide.Priority value) {
        return (AppRequestOptions) super.priority(value);
    }

    @NonNull
    @Override
    public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> key, @NonNull Y y) {
        // The value type Y must match the Option key's type parameter, which the compiler checks
        // for each call.
        return (AppRequestOptions) super.set(key, y);
    }

    @NonNull
    @Override
    public AppRequestOptions signature(@NonNull com.bumptech.glide.load.Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @NonNull
    @Override
    public AppRequestOptions sizeMultiplier(float f) {
        // Only values from 0 to 1 are accepted by Glide. For example, 0.25 on a 400 by 400 target
        // requests 100 by 100.
        return (AppRequestOptions) super.sizeMultiplier(f);
    }

    @NonNull
    @Override
    public AppRequestOptions skipMemoryCache(boolean b) {
        return (AppRequestOptions) super.skipMemoryCache(b);
    }

    @NonNull
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> value) {
        // A Bitmap transformation set here applies to bitmap results. Glide uses it for drawables
        // that wrap bitmaps as well.
        return (AppRequestOptions) super.transform(value);
    }

    @NonNull
    @Override
    public AppRequestOptions useAnimationPool(boolean b) {
        return (AppRequestOptions) super.useAnimationPool(b);
    }

    /**
     * AppRequestManager.setRequestOptions relies on this override to produce AppRequestOptions from any other
     * options object.
     */
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public AppRequestOptions autoClone() {
        // Once autoClone is set, a change to locked options works on a copy and leaves the
        // original as it was. The cast requires that copy to keep this runtime class.
        return (AppRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public AppRequestOptions clone() {
        // The copy is a separate AppRequestOptions, so changes to it do not affect the original.
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public AppRequestOptions decode(@NonNull Class<?> aClass) {
        return (AppRequestOptions) super.decode(aClass);
    }

    @NonNull
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @NonNull
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy value) {
        return (AppRequestOptions) super.downsample(value);
    }

    @NonNull
    @Override
    public AppRequestOptions error(int i) {
        // The int is treated as a drawable resource id, shown when the load fails.
        return (AppRequestOptions) super.error(i);
    }

    @NonNull
    @Override
    public AppRequestOptions fitCenter() {
        // Like centerCrop, this is the non-optional form, so the transformation is required rather
        // than applied only when possible.
        return (AppRequestOptions) super.fitCenter();
    }
}
