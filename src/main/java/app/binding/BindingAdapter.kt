/*
 * Shows a list of arbitrary objects in a RecyclerView through data binding. For each position it
 * finds a config, first from the per-position selector and otherwise from the class map that
 * registerItemType fills. The config's layout becomes the view type, and the item is set into the
 * binding variable on bind. Builder-style and callback-style configs get create, bind and recycle
 * hooks. When the list is an ObservableList, a notifier is registered while the adapter is
 * attached, and it turns list changes into adapter notifications. Rebinds requested outside layout
 * are cancelled and replayed as sentinel-payload item changes, so they run inside RecyclerView's
 * bind pass.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * variableId is the binding variable for any config without its own payload; stableIds is applied
 * once in init.
 */
class BindingAdapter(private val items: List<Any>,
                     private val variableId: Int?,
                     stableIds: Boolean) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    /**
     * Non-null only while attached; its isComputingLayout decides whether a rebind may run now.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Set on attach; onCreateViewHolder uses it with !!, so holders can be created only after
     * onAttachedToRecyclerView.
     */
    private var inflater: LayoutInflater? = null
    private var typeResolver: ItemIdResolver? = null
    private var itemTypeSelector: ItemResolver? = null

    // Payload that asks only for the pending bindings to be executed again
    private val sentinel: Any = Any()

    /**
     * One instance, so the callback added on attach is the same one removed on detach.
     */
    private val listObserver: ObservableListNotifier<BindingViewHolder<ViewDataBinding>> = ObservableListNotifier(this)

    /**
     * Keyed by an item's exact runtime class, so a subclass of a registered class finds no entry.
     */
    private val typeMap = mutableMapOf<Class<*>, ItemConfig>()

    init {
        setHasStableIds(stableIds)
    }

    /**
     * Uses the same variable for every type and leaves stable ids off.
     */
    constructor(objects: List<Any>, variableId: Int) : this(objects, variableId, false)


    /**
     * A config's payload overrides the adapter-wide variableId; with neither set, binding throws.
     */
    private fun resolveVariableId(itemConfig: ItemConfig): Int = itemConfig.payload ?: variableId
            ?: throw IllegalStateException("No variable specified for type ${itemConfig::class.java.simpleName}")

    /**
     * Registering the same class again replaces the earlier config; returns this for chaining.
     */
    fun <T> registerItemType(c: Class<T>, itemConfig: BindingItem<*>): BindingAdapter {
        typeMap[c] = itemConfig
        return this
    }

    /**
     * Empty payloads give false, so a plain notifyItemChanged still does a full bind; [sentinel,
     * sentinel] gives true, [sentinel, x] gives false.
     */
    private fun isPayloadSentinelOnly(payloads: List<*>) =
            payloads.isNotEmpty() && payloads.all { it == sentinel }

    /**
     * Runs the per-bind hook for builder or callback configs; other ItemConfig kinds get no hook.
     */
    private fun notifyBound(holder: BindingViewHolder<ViewDataBinding>, bindingItem: ItemConfig) {
        when (bindingItem) {
            is BindingBuilder<*> -> {
                val b = bindingItem as BindingBuilder<ViewDataBinding>
                b.onBind?.invoke(holder)
            }
            is BindingCallbacks<*> -> {
                val b = bindingItem as BindingCallbacks<ViewDataBinding>
                b.onBind(holder)
            }
        }
    }

    /**
     * The long-click handler returns true, which consumes the event so no click follows it.
     */
    private fun attachListeners(holder: BindingViewHolder<ViewDataBinding>, bindingItem: BindingBuilder<ViewDataBinding>) {
        bindingItem.onClick?.let { function ->
            holder.itemView.setOnClickListener { function(holder) }
        }
        bindingItem.onLongClick?.let { function ->
            holder.itemView.setOnLongClickListener {
                function(holder)
                true
            }
        }
    }

    /**
     * Sets holder.isSelected at the end; onBindViewHolder checks that flag, so listeners and
     * onCreate or onAttach run only while it is still false.
     */
    private fun bindItem(holder: BindingViewHolder<ViewDataBinding>, bindingItem: ItemConfig) {
        when (bindingItem) {
            is BindingBuilder<*> -> {
                val b = bindingItem as BindingBuilder<ViewDataBinding>
                attachListeners(holder, b)
                b.onCreate?.invoke(holder)
            }
            is BindingCallbacks<*> -> {
                val b = bindingItem as BindingCallbacks<ViewDataBinding>
                b.onAttach(holder)
            }
        }
        holder.isSelected = true
    }


    private fun notifyUnbound(holder: BindingViewHolder<ViewDataBinding>, bindingItem: ItemConfig) {
        when (bindingItem) {
            is BindingBuilder<*> -> {
                val b = bindingItem as BindingBuilder<ViewDataBinding>
                b.onRecycle?.invoke(holder)
            }
            is BindingCallbacks<*> -> {
                val b = bindingItem as BindingCallbacks<ViewDataBinding>
                b.onRecycle(holder)
            }
        }
    }

    /**
     * A selector result wins; otherwise the item's class is looked up in typeMap, and the result
     * is null when neither matches.
     */
    private fun findItemType(position: Int): ItemConfig? {
        return itemTypeSelector?.resolveItem(items[position], position)
                ?: typeMap[items[position]::class.java]
    }

    override fun getItemCount(): Int = items.size

    /**
     * Precedence is typeResolver's id, then the selector's layout, then typeMap's layout. The
     * layout id is the view type, which onCreateViewHolder receives and inflates directly.
     */
    override fun getItemViewType(position: Int): Int {
        return typeResolver?.resolveItemId(items[position], position)
                ?: itemTypeSelector?.resolveItem(items[position], position)?.layoutId
                ?: findItemType(position)?.layoutId
                ?: throw RuntimeException("Invalid object at position $position: ${items[position]::class.java}")
    }

    /**
     * When hasStableIds() holds, every item must implement StableIdProvider or this throws.
     */
    override fun getItemId(position: Int): Long {
        return if (hasStableIds()) {
            val item = items[position]
            if (item is StableIdProvider) {
                item.getStableId().toLong()
            } else {
                throw IllegalStateException("${item::class.java.simpleName} must implement StableId interface.")
            }
        } else
            super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): BindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, layoutId, parent, false)
        val holder = BindingViewHolder(binding)
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding>() {
            override fun onCanceled(viewDataBinding: ViewDataBinding) {
                // Skips when no RecyclerView is held or isComputingLayout is true; otherwise the rebind becomes
                // a sentinel change for this position.
                if (recyclerView?.isComputingLayout ?: true) return
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(position, sentinel)
                }
            }

            // Returning false cancels the rebind. Outside layout the rebind is cancelled and
            // onCanceled posts a sentinel change, so the work reruns through onBindViewHolder
            // during layout, where this returns true.
            override fun onPreBind(viewDataBinding: ViewDataBinding): Boolean = recyclerView?.isComputingLayout ?: false

        })
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Can throw even after getItemViewType() succeeded, since typeResolver may supply a layout for an item
        // with no config.
        val item = findItemType(position)!!
        // Sets the item and flushes at once, so the views show it before any bind callback reads
        // them.
        holder.binding.setVariable(resolveVariableId(item), items[position])
        holder.binding.executePendingBindings()
        if (item is BindingItem<*>) {
            val b = item as BindingItem<ViewDataBinding>
            if (!holder.isSelected) {
                bindItem(holder, b)
            }
            notifyBound(holder, b)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int, payloads: List<Any>) {
        // Sentinel-only changes just rerun executePendingBindings(); the variable is not reset and no callbacks fire.
        if (isPayloadSentinelOnly(payloads)) {
            holder.binding.executePendingBindings()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder<ViewDataBinding>) {
        val position = holder.adapterPosition
        // The size check covers a list that shrank since the holder was bound.
        if (position != RecyclerView.NO_POSITION && position < items.size) {
            val item = findItemType(position)!!
            if (item is BindingItem<*>) {
                val b = item as BindingItem<ViewDataBinding>
                notifyUnbound(holder, b)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removes the callback only while a RecyclerView is held, matching the earlier
        // registration.
        if (this.recyclerView != null && items is ObservableList<*>) {
            (items as ObservableList<Any>).removeOnListChangedCallback(listObserver)
        }
        this.recyclerView = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Adds the callback only when no RecyclerView is held yet, which avoids registering it
        // twice.
        if (this.recyclerView == null && items is ObservableList<*>) {
            (items as ObservableList<Any>).addOnListChangedCallback(listObserver)
        }
        this.recyclerView = recyclerView
        inflater = LayoutInflater.from(recyclerView.context)
    }

    /**
     * Setting the adapter makes RecyclerView call onAttachedToRecyclerView, which creates the
     * inflater.
     */
    fun attachTo(recyclerView: RecyclerView): BindingAdapter {
        recyclerView.adapter = this
        return this
    }
}
