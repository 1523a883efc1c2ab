/*
 * Supplies one of three objects depending on kind: the Application held by an ItemCallback, a
 * Glide h_2 for the application, or the MessageController held by a DelegatingHolder. Each result
 * goes through ShimmerPlaceholder.checkNotNull before it is returned.
 */
package app.bootstrap;

import android.app.Application;

import app.util2.DelegatingHolder;

import appmodule.AppInstanceProvider;

import com.bumptech.glide.h_2;

import inject.ValueProvider;

import messaging.MessageController;

import modules.ImageLoaderModule;

import placeholder.ShimmerPlaceholder;

public final class ServiceProvider implements ValueProvider {
    public final int kind;
    public final Object source;

    /**
     * Fixes kind 1 with the application provider as the source.
     */
    public ServiceProvider(ImageLoaderModule imageLoaderModule, AppInstanceProvider applicationProvider) {
        this.kind = 1;
        this.source = applicationProvider;
    }

    public ServiceProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Application application = (Application) ((ItemCallback) this.source).value;
                ShimmerPlaceholder.checkNotNull(application);
                return application;
            case 1:
                Application application2 = (Application) ((AppInstanceProvider) this.source).get();
                // The application is looked up anew on each get(), and the same Application is
                // passed to both steps of the Glide chain.
                h_2 requestManager = com.bumptech.glide.b_2.b(application2).f.b(application2);
                ShimmerPlaceholder.checkNotNull(requestManager);
                return requestManager;
            default:
                // Any kind other than 0 and 1 lands here and needs a DelegatingHolder as source.
                MessageController messageController = (MessageController) ((DelegatingHolder) this.source).target;
                ShimmerPlaceholder.checkNotNull(messageController);
                return messageController;
        }
    }
}
