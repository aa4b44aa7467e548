/*
 * Generated Epoxy model for one notification card, adding builder-style setters and lifecycle
 * hooks to NotificationItemBase. Setters call onMutation before changing fields, so debug
 * validation can catch a change after the model was added to a controller. The bind hooks check
 * the model's state against the state recorded at add time. Four optional listeners are forwarded
 * to on unbind and on visibility changes. equals and hashCode take part in the controller's
 * diffing, and they compare listeners only by whether each one is set.
 */
package com.jalvenex.ui.profile.notification;

import com.jalvenex.data.db.entity.NotificationMessage;
import com.jalvenex.ui.utils.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class NotificationListModel extends NotificationItemBase implements GeneratedModel<ViewBindingHolder> {
	/**
	 * Optional lifecycle callbacks. Each is null-checked before use, so leaving any of them unset
	 * is allowed.
	 */
	private OnModelBoundListener<NotificationListModel, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

	private OnModelUnboundListener<NotificationListModel, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

	private OnModelVisibilityStateChangedListener<NotificationListModel, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

	private OnModelVisibilityChangedListener<NotificationListModel, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Runs the normal add first and then registers debug validation. That validation is what lets
	 * onMutation and the bind checks detect later changes.
	 */
	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	/**
	 * onMutation runs before the assignment, so a model that was already added can be caught while
	 * it still holds its old value.
	 */
	public NotificationListModel setNotificationMessage(
			NotificationMessage notificationMessage) {
		onMutation();
		this.notificationMessage = notificationMessage;
		return this;
	}

	/**
	 * The superclass unbinds first, and the optional listener is told afterwards.
	 */
	@Override
	public void unbind(ViewBindingHolder object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	/**
	 * The listener sees the new state before the superclass handles it. The same order is used in
	 * onVisibilityChanged below.
	 */
	@Override
	public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, ViewBindingHolder object) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	/**
	 * @param listener A null listener removes the existing listener
	 */
	public NotificationListModel setClickListeners(
            OnModelClickListener<NotificationListModel, ViewBindingHolder> listener) {
		// A null listener clears onClickListener, and NotificationItemBase.bind then puts null on
		// the card, which also removes any earlier click handler.
		onMutation();
		if (listener == null) {
			onClickListener = null;
		} else {
			// Wraps the Epoxy model listener as a plain View.OnClickListener, so that bind can
			// attach it directly to the card root.
			onClickListener = new WrappedEpoxyModelClickListener<NotificationListModel, ViewBindingHolder>(listener);
		}
		return this;
	}

	/**
	 * Runs before bind and fails if the model was changed after it was added to the controller.
	 */
	@Override
	public void handlePreBind(final EpoxyViewHolder eventBuilder,
			final ViewBindingHolder holder, final int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(final ViewBindingHolder object, int position) {
		// The listener is read into a local once, so the null check and the call both use the same
		// reference.
		OnModelBoundListener<NotificationListModel, ViewBindingHolder> _epoxyGeneratedModelListener = onModelBoundListener_epoxyGeneratedModel;
		if (_epoxyGeneratedModelListener != null)  { _epoxyGeneratedModelListener.onModelBound(this, object, position); }
		// Checked again after bind, so that changes made inside bind or inside the bound listener
		// are also reported.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	/**
	 * The id overloads only pass through to the superclass and narrow the return type, so calls
	 * can be chained on this model.
	 */
	@Override
	public NotificationListModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public NotificationListModel id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public NotificationListModel id(
			CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public NotificationListModel id(
			CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public NotificationListModel id(
			CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public NotificationListModel id(Number... idPart) {
		super.id(idPart);
		return this;
	}

	@Override
	public NotificationListModel layout(int layout
			) {
		super.layout(layout);
		return this;
	}

	@Override
	public NotificationListModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public NotificationListModel show() {
		super.show();
		return this;
	}

	@Override
	public NotificationListModel show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public NotificationListModel hide() {
		super.hide();
		return this;
	}

	/**
	 * Clears every field declared here before the superclass reset, so a reused model carries no
	 * message or listener from its last use.
	 */
	@Override
	public NotificationListModel reset() {
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		notificationMessage = null;
		onClickListener = null;
		super.reset();
		return this;
	}

	/**
	 * Listeners are compared by presence only. Two models that differ only in which click listener
	 * instance they hold are equal, so swapping a listener alone does not make the diff rebind the
	 * card.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NotificationListModel)) return false;
		if (!super.equals(o)) return false;
		NotificationListModel that = (NotificationListModel) o;
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		// The message is the only field compared by value, using NotificationMessage.equals, and
		// two nulls count as equal.
		if (notificationMessage != null ? !notificationMessage.equals(that.notificationMessage) : that.notificationMessage != null) {
			return false;
		}
		if ((onClickListener == null) != (that.onClickListener == null)) {
			return false;
		}
		return true;
	}

	/**
	 * Mirrors equals. Each listener adds 1 when set and 0 when not: with only a click listener set
	 * and no message, the last two steps add 0 and then 1.
	 */
	@Override
	public int hashCode() {
		int _result = super.hashCode();
		_result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (notificationMessage != null ? notificationMessage.hashCode() : 0);
		_result = 31 * _result + (onClickListener != null ? 1 : 0);
		return _result;
	}

	@Override
	public String toString() {
		return "NotificationListModel_{" +
				"notificationMessage=" + notificationMessage +
				", onClickListener=" + onClickListener +
				"}" + super.toString();
	}
}
