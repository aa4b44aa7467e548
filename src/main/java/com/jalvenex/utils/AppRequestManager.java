package com.jalvenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import h6.l_2;
import h6.q_2;

import k6.g_2;

/**
 * Creates AppRequestBuilder instances so that loads started here expose the narrowed builder type.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, l_2 lifecycle, q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Synchronized on this manager, so it runs one at a time with the instance's other
     * synchronized methods. The cast requires the base x to return this manager.
     */
    @NonNull
    public synchronized AppRequestManager setRequestOptions(@NonNull g_2 toSet) {
        return (AppRequestManager) super.x(toSet);
    }

    // Always hands AppRequestOptions to the base class, wrapping other options.
    @Override
    protected void y(@NonNull g_2 toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.y(toSet);
        } else {
            super.y(new AppRequestOptions().a(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The casts in j, k, l and the load methods below hold only if the base class builds its
        // builders through this method.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> j() {
        return (AppRequestBuilder<Bitmap>) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<GifDrawable> l() {
        return (AppRequestBuilder<GifDrawable>) super.l();
    }

    /**
     * This is not an override; it delegates to the base load(Drawable) and narrows the result the
     * same way.
     */
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (AppRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }
}
