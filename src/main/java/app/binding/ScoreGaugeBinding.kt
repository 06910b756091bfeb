/*
 * Binds a nullable Double to a score gauge: the value is shown with two decimals and also sets the
 * indicator's height as a fraction of its constraint. setValue, or setVariable with id 32, stores
 * the value, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings clears
 * the flags under the lock, formats and scales the value when either bit is set, and enables
 * outline clipping only on full invalidation.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import hu.mibebex.spektrumkviz.R
import java.util.Locale

class ScoreGaugeBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        DoubleValueBinding(component, root){
    private var dirtyFlags: Long = -1L
    val valueText: TextView = bindings[1] as TextView
    val container: ConstraintLayout = bindings[2] as ConstraintLayout
    val gaugeIndicator: View = bindings[3] as View
    /**
     * Maps 7 slots; slots 4 to 6 are guidelines from the id map that no field keeps.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(
            component, root, 7, null, idMappings))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        valueText.tag = null
        container.tag = null
        gaugeIndicator.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so values arrive only through setValue.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setValue(value: Double?) {
        this.value = value
        synchronized(this) {
            dirtyFlags = dirtyFlags  or 0x01
        }
          notifyPropertyChanged(32)
        super.requestRebind()
    }
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // batch finished
        var   localizedValue:String?= null
        var androidValue= 0f

        var doubleValue = value

        // Example: 12.5 gives "12.50" and a height fraction of 0.625, and 20 gives 1.0; a null
        // value unboxes to 0.0, giving "0.00" and 0. Locale.ENGLISH keeps a dot separator on every
        // device.
        if ((dirtyFlags and 0x3L) != 0L) {
            doubleValue = value
            val safeUnboxValue = safeUnbox(doubleValue)
            localizedValue = String.format(Locale.ENGLISH, "%.2f", safeUnboxValue)
            androidValue = (safeUnboxValue.div(20)).toFloat()


        }
        if ((dirtyFlags and 0x3L) != 0L) {

            TextViewBindingAdapter.setText(valueText, localizedValue)
            val view = gaugeIndicator
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // constraint parameter of the indicator, set to value / 20
            layoutParams.matchConstraintPercentHeight = androidValue
            // Reassigning the params makes the new percent apply on the next layout.
            view.layoutParams = layoutParams
        }
        // Only a full invalidation, which init triggers, sets this bit, so clipping is applied on
        // the first bind.
        if ((dirtyFlags and 0x2) != 0L) {
            container.clipToOutline = true
        }
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (32 == variableId) {
            setValue(variable as Double?)
            return true
        }
        return false
    }

    companion object {

        private val idMappings: SparseIntArray

        init {
            idMappings = SparseIntArray()
            idMappings.put(R.id.guideline_margin_top, 4)
            idMappings.put(R.id.guideline_margin_left, 5)
            idMappings.put(R.id.guideline_margin_right, 6)
        }
    }
}
