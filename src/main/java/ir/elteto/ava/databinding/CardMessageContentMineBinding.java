/*
 * Declares the binding type for the card_message_content_mine layout: the card view, the observed
 * content, and static factories that either inflate the layout or wrap a view already inflated
 * from it. Each factory ends in a ViewDataBinding call, which builds the concrete binding for this
 * layout id.
 */
package ir.elteto.ava.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.R;
import ir.elteto.ava.models.Message;

/**
 * Base type for the card_message_content_mine layout binding: one content bubble of a message.
 */
public abstract class CardMessageContentMineBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvMessage;
    /**
     * Holds the value setContent was last given. Subclasses write it, and getContent returns it,
     * which is null until a content is set.
     */
    @Bindable
    protected Message.Content mContent;

    protected CardMessageContentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMessage = cvMessage;
    }

    public abstract void setContent(@Nullable Message.Content content);

    @Nullable
    public Message.Content getContent() {
        return mContent;
    }

    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so binding
     * adapters come from the default component if one has been set.
     */
    @NonNull
    public static CardMessageContentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardMessageContentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.card_message_content_mine and returns the binding
        // built for it.
        return ViewDataBinding.<CardMessageContentMineBinding>inflateInternal(inflater, R.layout.card_message_content_mine, root, attachToRoot, component);
    }

    @NonNull
    public static CardMessageContentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardMessageContentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardMessageContentMineBinding>inflateInternal(inflater, R.layout.card_message_content_mine, null, false, component);
    }

    /**
     * The view must be the root of a card_message_content_mine layout, because the overload below
     * casts the result to this type.
     */
    public static CardMessageContentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardMessageContentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardMessageContentMineBinding)bind(component, view, R.layout.card_message_content_mine);
    }
}
