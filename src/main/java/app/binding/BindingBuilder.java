/*
 * Builds a list item whose per-holder behaviour comes as Kotlin function values instead of a
 * subclass. Each setter stores one of five callbacks and returns this, so calls chain; each getter
 * returns the stored callback typed to this item's exact holder type. Nothing in this class
 * invokes the callbacks, so callers read them through the getters and call them themselves.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

/**
 * Item that holds lambda callbacks instead of requiring a subclass per item type.
 *
 * The setters are chainable.
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public class BindingBuilder<B extends ViewDataBinding> extends BindingItem<B> {
  // Each callback stays null until its setter runs, and the matching getter then returns null, so
  // check before invoking.
  private Function1<? super BindingViewHolder<B>, Unit> onCreate;
  private Function1<? super BindingViewHolder<B>, Unit> onBind;
  private Function1<? super BindingViewHolder<B>, Unit> onClick;
  private Function1<? super BindingViewHolder<B>, Unit> onLongClick;
  private Function1<? super BindingViewHolder<B>, Unit> onRecycle;

  @SuppressWarnings("unused")
  @JvmOverloads
  public BindingBuilder(int layout, Integer payload) {
    // Layout id and nullable payload are passed on through BindingItem to ItemConfig.
    super(layout, payload);
  }

  // Overwrites any earlier callback and accepts null to clear it, e.g. new
  // BindingBuilder<>(layout, null).setOnBind(a).setOnClick(b).
  public final BindingBuilder<B> setOnBind(Function1<? super BindingViewHolder<B>, Unit> onBind) {
    this.onBind = onBind;
    return this;
  }

  public final BindingBuilder<B> setOnClick(Function1<? super BindingViewHolder<B>, Unit> onClick) {
    this.onClick = onClick;
    return this;
  }


  public final BindingBuilder<B> setOnCreate(Function1<? super BindingViewHolder<B>, Unit> onCreate) {
    this.onCreate = onCreate;
    return this;
  }

  public final BindingBuilder<B> setOnLongClick(Function1<? super BindingViewHolder<B>, Unit> onLongClick) {
    this.onLongClick = onLongClick;
    return this;
  }

  public final BindingBuilder<B> setOnRecycle(Function1<? super BindingViewHolder<B>, Unit> onRecycle) {
    this.onRecycle = onRecycle;
    return this;
  }


  // The unchecked cast holds because a function accepting any supertype of BindingViewHolder<B>
  // also accepts BindingViewHolder<B> itself.
  public final Function1<BindingViewHolder<B>, Unit> getOnBind() {
    //noinspection unchecked
    return (Function1<BindingViewHolder<B>, Unit>) onBind;
  }

  public final Function1<BindingViewHolder<B>, Unit> getOnClick() {
    //noinspection unchecked
    return (Function1<BindingViewHolder<B>, Unit>) onClick;
  }

  public final Function1<BindingViewHolder<B>, Unit> getOnCreate() {
    //noinspection unchecked
    return (Function1<BindingViewHolder<B>, Unit>) onCreate;
  }

  public final Function1<BindingViewHolder<B>, Unit> getOnLongClick() {
    //noinspection unchecked
    return (Function1<BindingViewHolder<B>, Unit>) onLongClick;
  }

  public final Function1<BindingViewHolder<B>, Unit> getOnRecycle() {
    //noinspection unchecked
    return (Function1<BindingViewHolder<B>, Unit>) onRecycle;
  }
}
