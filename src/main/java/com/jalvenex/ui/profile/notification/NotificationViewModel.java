/*
 * View model for the notification screen. It asks the repository for notifications once on
 * construction and, when cleared, posts false to the user-updated value before the base class
 * cleanup.
 */
package com.jalvenex.ui.profile.notification;

import app.repository.NotificationRepository;

import app.ui.base.BaseViewModel;

public final class NotificationViewModel extends BaseViewModel {

    private final NotificationRepository repository;

    public NotificationViewModel(NotificationRepository notificationRepository) {
        this.repository = notificationRepository;
        notificationRepository.getNotifications();
    }

    @Override
    protected void onCleared() {
        // first set to false;
        getUserUpdated().postValue(Boolean.FALSE);
        super.onCleared();
    }

}
