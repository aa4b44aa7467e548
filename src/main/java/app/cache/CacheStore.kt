package app.cache

/** The player screen names the show-details view model under this package. */
typealias CacheStore = cache.CacheStore
