package com.jalvenex.ui.dashboard

import com.jalvenex.data.db.entity.ImageAsset

/** The header decoration's URL, under the name the home screen reads it by. */
internal val ImageAsset.headerUrl: String?
    get() = headerDecorationUrl

/** The background image's URL, under the name the home screen reads it by. */
internal val ImageAsset.backgroundUrl: String?
    get() = backgroundImageUrl
