/*
 * Binds an account screen whose eight clickable views forward to the handler, each through a
 * PositionClickListener that carries a source id. onItemClick turns each id into one
 * AccountActions call. The layout observes no fields: mDirtyFlags holds 0x2 after a handler change
 * and 0x4 from invalidateAll, and executeBindings attaches the listeners only on 0x4. Listeners
 * read mPresenter at click time, so the handler can be set after the first pass. The view model is
 * only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.ui.MyAccountFragment.AccountActions;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.MineViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.melbelix.baselib.weiget.SettingItemView;

public class MineBinding2 extends MineBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of unbound views to slots 9 to 16 of the 17-slot bindings array; slots 0 to
     * 8 hold the root and the views with bindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_myAccount, 9);
        sViewsWithIds.put(R.id.tv_nickName, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.tv_sex, 12);
        sViewsWithIds.put(R.id.si_phone, 13);
        sViewsWithIds.put(R.id.tv_birthday, 14);
        sViewsWithIds.put(R.id.si_push, 15);
        sViewsWithIds.put(R.id.swi_push, 16);
    }

    public final RelativeLayout rootLayout;
    public final ImageView avatarView;
    public final View.OnClickListener notificationSettingsListener;
    public final View.OnClickListener sexListener;
    public final View.OnClickListener storageListener;
    public final View.OnClickListener logoutListener;
    public final View.OnClickListener permissionListener;
    public final View.OnClickListener nicknameListener;
    public final View.OnClickListener birthdayListener;
    public final View.OnClickListener editNicknameListener;
    public long mDirtyFlags;

    public MineBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public MineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange always returns false. The five SettingItemView
        // arguments come from slots 3, 1, 13, 15 and 2, and that order decides which field holds
        // which view.
        super(bindingComponent, root, 0,
                (TextView) bindings[6],
                (CommonTopBarView) bindings[9],
                (ImageView) bindings[7],
                (TextView) bindings[5],
                (SettingItemView) bindings[3],
                (SettingItemView) bindings[1],
                (SettingItemView) bindings[13],
                (SettingItemView) bindings[15],
                (SettingItemView) bindings[2],
                (Switch) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (TextView) bindings[11],
                (View) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mNameText.setTag(null);
        this.mAvatar.setTag(null);
        this.mPhoneText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 8 is kept in this class rather than passed to the base class, and executeBindings
        // gives it a listener like the others.
        this.avatarView = (ImageView) bindings[8];
        this.avatarView.setTag(null);
        this.mItemOne.setTag(null);
        this.mItemTwo.setTag(null);
        this.mItemFive.setTag(null);
        this.mDivider.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onItemClick receives, and field names do not
        // match their actions. For example, nicknameListener sends 6, which calls
        // openCancelAccount, and storageListener sends 8, which calls checkStoragePermission.
        this.notificationSettingsListener = new PositionClickListener(this, 4);
        this.sexListener = new PositionClickListener(this, 2);
        this.storageListener = new PositionClickListener(this, 8);
        this.logoutListener = new PositionClickListener(this, 5);
        this.permissionListener = new PositionClickListener(this, 7);
        this.nicknameListener = new PositionClickListener(this, 6);
        this.birthdayListener = new PositionClickListener(this, 3);
        this.editNicknameListener = new PositionClickListener(this, 1);
        // Sets 0x4 and schedules the first pass, which attaches all eight listeners.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // By view, the resulting actions are: mNameText opens account cancellation, and mAvatar
        // and avatarView both check storage permission because sources 7 and 8 share the same
        // call. mPhoneText shows the logout dialog, mItemOne picks a birthday, mItemTwo edits the
        // nickname, mItemFive picks the sex and mDivider opens notification settings.
        if ((dirtyFlags & 0x4L) != 0L) {
            // 设置点击监听器
            this.mNameText.setOnClickListener(this.nicknameListener);
            this.mAvatar.setOnClickListener(this.permissionListener);
            this.mPhoneText.setOnClickListener(this.logoutListener);
            this.avatarView.setOnClickListener(this.storageListener);
            this.mItemOne.setOnClickListener(this.birthdayListener);
            this.mItemTwo.setOnClickListener(this.editNicknameListener);
            this.mItemFive.setOnClickListener(this.sexListener);
            this.mDivider.setOnClickListener(this.notificationSettingsListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x2 is dropped; nothing changes, because
            // executeBindings ignores that bit.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Id 8 is the view model and id 2 the handler; other ids return false.
        if (8 == variableId) {
            setViewModel((MineViewModel) variable);
        } else if (2 == variableId) {
            setMineHandler((AccountActions) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setMineHandler(AccountActions
                                       mMineHandler) {

        // Stored before the flag, so any click after this call reaches the new handler; the rebind
        // that follows finds no view to update.
        this.mPresenter = mMineHandler;

        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }


    public void setViewModel(MineViewModel viewModel) {
        // Only stored: no flag, notification or rebind, and executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasPresenter;

        // Each case checks for a null handler first, so a click before setMineHandler, or with an
        // id outside 1 to 8, does nothing.
        switch (sourceId) {
            case 1:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.editNickname();
                }
                break;
            case 2:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.chooseSex();
                }
                break;
            case 3:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.chooseBirthday();
                }
                break;
            case 4:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.openNotificationSettings();
                }
                break;
            case 5:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.showLogoutDialog();
                }
                break;
            case 6:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.openCancelAccount();
                }
                break;
            case 7:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.checkStoragePermission();
                }
                break;
            case 8:
                hasPresenter = mPresenter != null;
                if (hasPresenter) {
                    mPresenter.checkStoragePermission();
                }
                break;
        }
    }

}
