/*
 * Holds ordered, read-only lists of image-loading components: interceptors, decoders, and mappers
 * and fetchers each paired with the input class they accept. A registry is not changed after
 * construction. newBuilder copies its lists into a Builder, so whatever is added there yields a
 * separate registry.
 */
package imageloader.components

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.map.Mapper

class ComponentRegistry private constructor(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val fetchers: List<Pair<Fetcher<*>, Class<*>>>,
    val decoders: List<Decoder>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    fun newBuilder(): Builder = Builder(this)

    class Builder {
        private val interceptors: MutableList<Interceptor>
        private val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>>
        private val fetchers: MutableList<Pair<Fetcher<*>, Class<*>>>
        private val decoders: MutableList<Decoder>

        constructor() {
            interceptors = mutableListOf()
            mappers = mutableListOf()
            fetchers = mutableListOf()
            decoders = mutableListOf()
        }

        constructor(registry: ComponentRegistry) {
            interceptors = registry.interceptors.toMutableList()
            mappers = registry.mappers.toMutableList()
            fetchers = registry.fetchers.toMutableList()
            decoders = registry.decoders.toMutableList()
        }

        fun addDecoder(decoder: Decoder): Builder {
            decoders.add(decoder)
            return this
        }

        // The Class<T> argument must match the fetcher's input type, and entries keep the order in
        // which they were added.
        fun <T : Any> addFetcher(fetcher: Fetcher<T>, type: Class<T>): Builder {
            fetchers.add(fetcher to type)
            return this
        }

        fun <T : Any> addMapper(mapper: Mapper<T, *>, type: Class<T>): Builder {
            mappers.add(mapper to type)
            return this
        }

        // Copies each list again, so further calls on this builder cannot change a registry that
        // was already built.
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors.toList(), mappers.toList(), fetchers.toList(), decoders.toList()
            )
        }
    }
}
