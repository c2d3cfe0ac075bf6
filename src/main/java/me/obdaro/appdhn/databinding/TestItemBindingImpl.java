/*
 * Shows a Test item's title and subtitle in two text views inside a LinearLayout root. setTest
 * stores the item, sets a dirty bit and asks for a rebind. The later executeBindings pass reads
 * and clears the flags under a lock, then copies the text into the views. The constructor ends
 * with invalidateAll, so the first pass fills the views even before any item is set.
 */
package me.obdaro.appdhn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.obdaro.appdhn.R;

public class TestItemBindingImpl extends TestItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is looked up by id, into slot 3 of the four-slot array the
        // constructor reads; slots 0 to 2 hold the root and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_view_catalogo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate these views are cleared once they are mapped, and the root is
        // then tagged with this binding.
        this.mboundView0.setTag(null);
        this.texView1.setTag(null);
        this.texView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the "null" entry in the mapping; executeBindings tests 0x3, so this
                // alone forces both text views to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the "test" variable
        if (1 == variableId) {
            setTest((me.obdaro.appdhn.adapters.Test) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTest(@Nullable me.obdaro.appdhn.adapters.Test Test) {
        this.mTest = Test;
        synchronized(this) {
            // ORed rather than assigned, so a pending invalidateAll bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a setter that runs during
        // binding sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testSubTitle = null;
        java.lang.String testTitle = null;
        me.obdaro.appdhn.adapters.Test test = mTest;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item both strings stay null, so both text views are cleared.
                if (test != null) {
                    // read test.subTitle
                    testSubTitle = test.getSubTitle();
                    // read test.title
                    testTitle = test.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texView1, testTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texView2, testSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): test
        flag 1 (0x2L): null
    flag mapping end*/
}
