/*
 * Paging footer that shows a progress bar while the next page loads, and a retry button and error
 * text otherwise. The adapter keeps the retry callback, and each view holder wires its retry
 * button to that callback when it is created.
 */
package com.jalvenex.ui.search.searchresult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import app.ui.binding.LoadStateFooterBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RetryFooterAdapter extends LoadStateAdapter<RetryFooterAdapter.RetryFooterViewHolder> {

    /**
     * Invoked with no arguments on each retry click. This adapter does not check for null.
     */
    private final Function0<Unit> retry;

    @Override
    public RetryFooterAdapter.RetryFooterViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        LoadStateFooterBinding binding = LoadStateFooterBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // The inner holder needs the enclosing adapter, so it can reach retry from its click
        // handler.
        return this.new RetryFooterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RetryFooterAdapter.RetryFooterViewHolder holder, LoadState loadState) {
        // Visibility is recomputed on every bind, because a holder can be rebound with a different
        // LoadState.
        holder.bindLoadState(loadState);
    }

    /**
     * The retry function is stored once and shared by every holder this adapter creates.
     */
    public RetryFooterAdapter(Function0<Unit> retry) {
        super();
        this.retry = retry;
    }

    public final class RetryFooterViewHolder extends RecyclerView.ViewHolder {

        private final LoadStateFooterBinding binding;

        public final void bindLoadState(LoadState loadState) {
            LoadStateFooterBinding binding = this.binding;
            View progressBar = binding.progressBar;
            // Only a LoadState.Loading state counts as loading; every other state shows retry and the error
            // text.
            boolean loading = loadState instanceof LoadState.Loading;
            // 0 is View.VISIBLE and 8 is View.GONE. For example, a Loading state shows the
            // progress bar and removes the retry button and error text.
            progressBar.setVisibility(loading ? 0 : 8);
            View retryButton = binding.retry;
            // Always the inverse of the progress bar, so exactly one of the spinner and the retry
            // button is on screen.
            retryButton.setVisibility(!loading ? 0 : 8);
            View errorText = binding.errorMsg;
            errorText.setVisibility(loading ? 8 : 0);
        }

        public RetryFooterViewHolder(LoadStateFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, not once per bind, and it always calls the
            // current adapter's retry.
            binding.retry.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            RetryFooterAdapter.this.retry.invoke();
                        }
                    });
        }
    }
}
