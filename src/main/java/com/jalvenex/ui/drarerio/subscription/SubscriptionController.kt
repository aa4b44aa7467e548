/*
 * Turns a list of subscription sections into Epoxy models. Each non-empty show or channel section
 * gets a title row, a horizontal carousel of subscription items and, when the section has at least
 * four subscriptions, a view-more row. The two Int inputs cap how many items each carousel shows,
 * with a default of 3 when null, and are also passed to the view-more rows. Item and subscribe
 * taps go to the SubscriptionCallbacks given at construction and carry the tapped subscription,
 * while view-more taps carry the cap instead.
 */
package com.jalvenex.ui.drarerio.subscription

import com.jalvenex.data.db.entity.Subscription
import com.jalvenex.data.db.entity.SubscriptionSection
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed3EpoxyController
import com.airbnb.epoxy.CarouselModel_

class SubscriptionController(private val callbacks: SubscriptionCallbacks) : Typed3EpoxyController<
        List<SubscriptionSection>?,
        Int?,
        Int?>() {

    /**
     * Shows and channels use the same item model, so each section has its own pair of tap
     * callbacks here.
     */
    interface SubscriptionCallbacks {
        fun onShowClick(subscription: Subscription)

        fun onShowSubscriptionClick(subscription: Subscription)
        fun onMoreShowsClick(viewAll: Int?)

        fun onChannelSubscriptionClick(subscription: Subscription)
        fun onMoreChannelsClick(viewAll: Int?)
        fun onChannelClick(subscription: Subscription)
    }

    override fun buildModels(data: List<SubscriptionSection>?, show_view_all: Int?, channelViewAll: Int?) {
        // A null or empty list builds no models, and sections whose type is neither show nor
        // channel are skipped.
        data?.takeIf { it.isNotEmpty() }?.let {
            it.forEachIndexed { _, section ->
                when (section.type) {
                    "show" -> {
                        // A section with no subscriptions adds nothing, not even its title.
                        section.subscriptions?.takeIf { it.isNotEmpty() }?.let { subscriptions ->
                            add(SubscriptionTitleItemModel().apply {
                                id("show")
                                title("Shows")
                            })
                            // Every subscription gets a model, but only the first show_view_all of
                            // them reach the carousel.
                            val subs = subscriptions.map { subscription ->
                                SubscriptionItemModel_()
                                    .id(subscription.id)
                                    .album(subscription)
                                    .clickListener { model, _, _, _ ->
                                        callbacks.onShowClick(model.album)
                                    }.subscriptionClickListener { model, _, _, _ ->
                                        callbacks.onShowSubscriptionClick(model.album)
                                    }
                            }
                            add(CarouselModel_().apply {
                                // The id combines the section name with the total model count, so
                                // the carousel gets a new id whenever the section grows or
                                // shrinks.
                                id("show", subs.size.toLong())
                                // With show_view_all null and 5 subscriptions, take(3) shows only
                                // the first three.
                                models(subs.take(show_view_all ?: 3))
                                padding(Carousel.Padding.dp(0, 12))
                            })

                            // The threshold is fixed at 4 and ignores show_view_all, so this row
                            // is added even when the carousel already shows every item.
                            if (subscriptions.size >= 4) {
                                add(SubscriptionBottomItemModel().apply {
                                    id("more_show")
                                    // With a null cap, the row is still added but gets no size and
                                    // no click listener.
                                    show_view_all?.let {
                                        size(show_view_all)
                                        clickListener { _, _, _, _ ->
                                            callbacks.onMoreShowsClick(show_view_all)
                                        }
                                    }
                                })
                            }
                        }
                    }
                    "channel" -> {
                        section.subscriptions?.takeIf { it.isNotEmpty() }?.let { subscriptions ->
                            add(SubscriptionTitleItemModel().apply {
                                id("channels")
                                title("Channels")
                            })
                            val subs = subscriptions.map {
                                SubscriptionItemModel_()
                                    .id(it.id)
                                    .album(it)
                                    .clickListener { model, _, _, _ ->
                                        callbacks.onChannelClick(model.album)
                                    }.subscriptionClickListener { model, _, _, _ ->
                                        callbacks.onChannelSubscriptionClick(model.album)
                                    }
                            }
                            add(CarouselModel_().apply {
                                id("channel", subs.size.toLong())
                                // Channels are capped the same way as shows, so a null
                                // channelViewAll shows at most 3 channels.
                                models(subs.take(channelViewAll ?: 3))
                                padding(Carousel.Padding.dp(0, 10))
                            })

                            if (subscriptions.size >= 4) {
                                add(SubscriptionBottomItemModel().apply {
                                    id("more_channel")
                                    channelViewAll?.let {
                                        size(channelViewAll)
                                        clickListener { _, _, _, _ ->
                                            callbacks.onMoreChannelsClick(channelViewAll)
                                        }
                                    }

                                })
                            }
                        }

                    }
                }


            }
        }
    }
}
