/*
 * Narrows the return type of Glide's chainable RequestBuilder methods to this subclass, so a chain
 * that starts from AppRequestManager keeps AppRequestBuilder through option and load calls. Each
 * override calls the base method and casts the result. The casts hold only while the base methods
 * return this builder or a copy of the same runtime class. Builders are created only through the
 * package-private constructor, which passes its arguments straight to Glide's constructor.
 */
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

import com.bumptech.glide.request.RequestListener;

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
    public AppRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Options from the argument are merged into this builder's options, and later calls in the
        // chain can override them. An AppRequestOptions or a plain RequestOptions both work here,
        // since the parameter is the shared base type.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Chains that must not change a shared builder can clone first and then adjust the copy.
        // The cast works as long as Glide's clone keeps the runtime class, which makes the copy an
        // AppRequestBuilder as well.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * This is not an override; it casts the result of super.clone(), so it fails with
     * ClassCastException if that result is not an AppRequestBuilder.
     */
    @NonNull
    public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> aClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(aClass);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy value) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(int i) {
        return (AppRequestBuilder<TranscodeType>) super.error(i);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(@NonNull RequestBuilder<TranscodeType> builder) {
        // The given builder is loaded alongside this one as a thumbnail. It can be a plain
        // RequestBuilder, because the parameter is not narrowed, but it must produce the same
        // TranscodeType.
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(builder);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat value) {
        return (AppRequestBuilder<TranscodeType>) super.format(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.load(drawable);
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

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer integer) {
        // The annotations mark the Integer as a drawable or raw resource id. Null is accepted and
        // passes to the base load unchanged.
        return (AppRequestBuilder<TranscodeType>) super.load(integer);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object o) {
        // This is the catch-all for model types without their own overload, such as a model class
        // that has a registered loader. Calls with a String, Uri, File, Integer or Drawable
        // resolve to the typed overloads at compile time.
        return (AppRequestBuilder<TranscodeType>) super.load(o);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String s) {
        return (AppRequestBuilder<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        // After a lock, Glide rejects further changes to these options. Clone the builder first to
        // get a copy that can still be changed.
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> override(int first, int second) {
        // The two ints are the requested target width and height in pixels. They pass to the base
        // method in that order.
        return (AppRequestBuilder<TranscodeType>) super.override(first, second);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int i) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority value) {
        return (AppRequestBuilder<TranscodeType>) super.priority(value);
    }

    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> key, @NonNull Y y) {
        return (AppRequestBuilder<TranscodeType>) super.set(key, y);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key value) {
        return (AppRequestBuilder<TranscodeType>) super.signature(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float f) {
        // Glide accepts multipliers from 0 to 1 and throws IllegalArgumentException outside that
        // range. For example, 0.5 on a 200 by 100 target requests 100 by 50.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(f);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(b);
    }

    @NonNull
    @Override
    @Deprecated
    public AppRequestBuilder<TranscodeType> thumbnail(float f) {
        // This keeps the deprecated float thumbnail overload returning the subtype, so existing
        // chains that call it still compile with AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(f);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> timeout(int i) {
        // The int is passed unchanged to the base timeout option.
        return (AppRequestBuilder<TranscodeType>) super.timeout(i);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> value) {
        return (AppRequestBuilder<TranscodeType>) super.transform(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(b);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> value) {
        // The listener is typed to TranscodeType, so a Bitmap builder needs a RequestListener of
        // Bitmap. Null is allowed by the annotation.
        return (AppRequestBuilder<TranscodeType>) super.listener(value);
    }

}
