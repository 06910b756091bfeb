/*
 * Binds a ButtonState to a labeled, validated edit text, with the text bound in both directions.
 * Changes arrive as bits in dirtyFlags from three places: setViewModel, property notifications on
 * the view model, and its observable members. Those members are visible, enabled, errorRes, the
 * text LiveData and valid in slots 0 to 4, with the view model itself in slot 5. executeBindings
 * copies the bits and updates only the affected properties, while typing flows back into the view
 * model's text through inverseListener. The label shows an error message chosen from whether the
 * text is empty, whether input is required and the view model's error resource.
 */
package app.binding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.state.ButtonState;
import app.util.FocusValidationListener;
import app.util.InputValidator;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatedInputBinding extends LayoutInputBinding {
    /**
     * The text watcher calls this on each edit. It copies the field's text into the view model's
     * text LiveData and does nothing when the view model or that LiveData is null.
     */
    public final InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InputBinding binding = ValidatedInputBinding.this;
            String text = ((TextView) binding.editText).getText().toString();
            ButtonState viewModel = binding.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textLive = viewModel.text;
                if (textLive != null) {
                    textLive.setValue(text);
                }
            }

        }
    };
    /**
     * Bits 1 to 4096 are inputs. Higher bits are set inside executeBindings to record which branch
     * was taken, for example 262144 for empty text and 131072 for non-empty text.
     */
    public long dirtyFlags = -1L;

    public ValidatedInputBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are used: the root layout, the edit text and the label, with no includes or
        // unbound ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ValidatedInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SpektrumEditText) bindings[1], (TextView) bindings[2]);
        Object editTextView = bindings[1];
        Object labelView = bindings[2];

        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // This sets only bit 4096, which all the masks built from input bits include, so the first
        // pass writes every property and attaches the text watcher.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ButtonState viewModel = this.viewModel;
        boolean requiredValue = false;
        boolean viewModelEnabledValue = false;
        InputValidator viewModelValidator = null;
        String fieldObservableTextValueNotEmpty = null;
        String viewModelTextLiveValue = null;
        int inputType = 0;
        TextView.OnEditorActionListener viewModelEditorActionListener = null;
        int visibility = 0;
        String viewModelValidatorErrorsTextViewRequired = null;
        String viewModelHintResText = null;
        ObservableBoolean viewModelValid = null;
        int labelVisibility = 0;
        ObservableInt viewModelErrorsErrorRes = null;
        int errorRes = 0;
        int imeOptions = 0;
        boolean textEmpty = false;

        // 8191 covers bits 1 through 4096, that is, any input change.
        if ((dirtyFlags & 8191L) != 0L) {
            if ((dirtyFlags & 4256L) != 0L && viewModel != null) {
                imeOptions = viewModel.imeOptions;
            }

            // 4129 is visible (1), the view model (32) or full refresh (4096). A true value shows
            // the field (0); false or a missing observable gives 8, which removes the field from
            // layout.
            if ((dirtyFlags & 4129L) != 0L) {
                ObservableBoolean viewModelVisible = viewModel != null ? viewModel.visible : null;
                updateRegistration(0, viewModelVisible);
                boolean visibleValue = viewModelVisible != null ? viewModelVisible.get() : false;
                if ((dirtyFlags & 4129L) != 0L) {
                    if (visibleValue) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                visibility = visibleValue ? 0 : 8;
            }

            // 7728 joins valid (16), the view model (32), its property bits 512, 1024 and 2048,
            // and full refresh. Required, validator, editor action listener and valid are read
            // together because they are applied together below.
            if ((dirtyFlags & 7728L) != 0L) {
                if (viewModel != null) {
                    requiredValue = viewModel.required;
                    viewModelValidator = viewModel.validator;
                    viewModelEditorActionListener = viewModel.editorActionListener;
                    viewModelValid = viewModel.valid;
                }

                updateRegistration(4, viewModelValid);
                if ((dirtyFlags & 262144L) != 0L) {
                    if (requiredValue) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                boolean validValue;
                if ((dirtyFlags & 4144L) != 0L) {
                    validValue = viewModelValid != null ? viewModelValid.get() : false;
                    if ((dirtyFlags & 4144L) != 0L) {
                        if (validValue) {
                            dirtyFlags |= 1048576L;
                        } else {
                            dirtyFlags |= 524288L;
                        }
                    }

                    // The label is INVISIBLE (4) while the input is valid, which keeps its space,
                    // and VISIBLE (0) otherwise.
                    labelVisibility = validValue ? 4 : 0;
                }
            }

            if ((dirtyFlags & 4130L) != 0L) {
                ObservableBoolean viewModelEnabled = viewModel != null ? viewModel.enabled : null;
                updateRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledValue = viewModelEnabled.get();
                }
            }

            if ((dirtyFlags & 4384L) != 0L && viewModel != null) {
                inputType = viewModel.inputType;
            }

            if ((dirtyFlags & 6188L) != 0L) {
                LiveData viewModelTextLive = viewModel != null ? viewModel.text : null;
                // LiveData changes reach this binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(3, viewModelTextLive);
                viewModelTextLiveValue = viewModelTextLive != null ? (String) viewModelTextLive.getValue() : null;
                // Null and "" both count as empty. The result picks the error-text branch through
                // bit 262144 or 131072.
                textEmpty = TextUtils.isEmpty(viewModelTextLiveValue);
                if ((dirtyFlags & 6188L) != 0L) {
                    if (textEmpty) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
            }

            if ((dirtyFlags & 4192L) != 0L) {
                int hintRes = viewModel != null ? viewModel.hintRes : 0;
                // Turns the view model's hint resource id into its string.
                viewModelHintResText = getRoot().getContext().getString(hintRes);
            }
        }

        // 393216 is either of the two text-state bits.
        if ((dirtyFlags & 393216L) != 0L) {
            // For empty text the message depends on required, which is recorded as 65536 when
            // required and 32768 when not.
            if ((dirtyFlags & 262144L) != 0L) {
                if (viewModel != null) {
                    requiredValue = viewModel.required;
                }

                if ((dirtyFlags & 262144L) != 0L) {
                    if (requiredValue) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
            }

            // For non-empty text the message comes from the view model's error resource,
            // registered in slot 2 so that a new resource id refreshes it.
            if ((dirtyFlags & 131072L) != 0L) {
                viewModelErrorsErrorRes = viewModel != null ? viewModel.errorRes : null;
                updateRegistration(2, viewModelErrorsErrorRes);
                errorRes = viewModelErrorsErrorRes != null ? viewModelErrorsErrorRes.get() : 0;
                viewModelValidatorErrorsTextViewRequired = getRoot().getContext().getString(errorRes);
            }
        }

        // Empty, optional text also shows the error-resource message, read from the same slot 2
        // registration.
        if ((dirtyFlags & 32768L) != 0L) {
            if (viewModel != null) {
                viewModelErrorsErrorRes = viewModel.errorRes;
            }

            updateRegistration(2, viewModelErrorsErrorRes);
            int messageRes = viewModelErrorsErrorRes != null ? viewModelErrorsErrorRes.get() : errorRes;
            viewModelValidatorErrorsTextViewRequired = getRoot().getContext().getString(messageRes);
        }

        // Empty, required text shows the fixed required-field message; empty, optional text shows
        // the error-resource text.
        if ((dirtyFlags & 262144L) != 0L) {
            if (requiredValue) {
                Resources labelResources = this.label.getResources();
                fieldObservableTextValueNotEmpty = labelResources.getString(R.string.error_required);
            } else {
                fieldObservableTextValueNotEmpty = viewModelValidatorErrorsTextViewRequired;
            }
        }

        // Non-empty text always takes the error-resource text. For example, "abc" with error
        // resource R shows the string of R, while empty text with required true shows
        // error_required.
        if ((dirtyFlags & 6188L) != 0L) {
            if (!textEmpty) {
                fieldObservableTextValueNotEmpty = viewModelValidatorErrorsTextViewRequired;
            }
        } else {
            fieldObservableTextValueNotEmpty = null;
        }

        if ((dirtyFlags & 4130L) != 0L) {
            this.editText.setEnabled(viewModelEnabledValue);
        }

        if ((dirtyFlags & 4192L) != 0L) {
            this.editText.setHint(viewModelHintResText);
        }

        if ((dirtyFlags & 4256L) != 0L) {
            int sdkInt = ViewDataBinding.getBuildSdkInt();
            // Guarded by the build SDK level that data binding reports.
            if (sdkInt >= 3) {
                this.editText.setImeOptions(imeOptions);
            }
        }

        if ((dirtyFlags & 4384L) != 0L) {
            int sdkInt = ViewDataBinding.getBuildSdkInt();
            if (sdkInt >= 3) {
                this.editText.setInputType(inputType);
            }
        }

        if ((dirtyFlags & 4136L) != 0L) {
            // setText leaves the view alone when the text already matches, so the watcher writing
            // typed text back into the LiveData does not reset the field.
            TextViewBindingAdapter.setText(this.editText, viewModelTextLiveValue);
        }

        if ((dirtyFlags & 4129L) != 0L) {
            this.editText.setVisibility(visibility);
        }

        // The watcher is attached only on a full refresh (4096), so it is installed once per
        // invalidateAll and not on every pass.
        if ((dirtyFlags & 4096L) != 0L) {
            SpektrumEditText watchedText = this.editText;
            InverseBindingListener listener = this.inverseListener;
            TextViewBindingAdapter.setTextWatcher(watchedText, null, null, null, listener);
        }

        if ((dirtyFlags & 7728L) != 0L) {
            SpektrumEditText validatedText = this.editText;
            // These checks throw if the validator or the valid observable is null, so a view model
            // without them must not reach this block.
            Intrinsics.checkNotNullParameter(validatedText, "text");
            Intrinsics.checkNotNullParameter(viewModelValidator, "validator");
            Intrinsics.checkNotNullParameter(viewModelValid, "observable");
            // The same validator, valid observable and required flag go to both the focus listener
            // and the edit text.
            validatedText.setOnFocusChangeListener(new FocusValidationListener(viewModelValidator, viewModelValid, requiredValue));
            validatedText.setValidator(viewModelValidator);
            validatedText.setValid(viewModelValid);
            validatedText.setRequired(requiredValue);
            validatedText.setOnEditorActionListener(viewModelEditorActionListener);
        }

        if ((dirtyFlags & 6188L) != 0L) {
            // Label text and label visibility use different masks: the text follows text, error
            // and required changes (6188), and visibility follows valid (4144).
            TextViewBindingAdapter.setText(this.label, fieldObservableTextValueNotEmpty);
        }

        if ((dirtyFlags & 4144L) != 0L) {
            this.label.setVisibility(labelVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        boolean changed = true;
        switch (index) {
            case 0:
                changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                break;
            case 1:
                changed = onChangeFieldObservable(fieldId);
                break;
            case 2:
                changed = onChangeErrors(fieldId);
                break;
            case 3:
                changed = onChangeTextLive(fieldId);
                break;
            case 4:
                changed = onChangeRequired(fieldId);
                break;
            case 5:
                changed = onChangeViewModelProperty(fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Maps a property id notified by the view model to the bit that refreshes it. Id 0 means every
     * property changed and sets 32, which every view-model-dependent mask includes. For example,
     * id 15 sets 64, so only the hint is re-read (mask 4192).
     */
    public final boolean onChangeViewModelProperty(int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
        } else if (fieldId == 37) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
        } else if (fieldId == 40) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    public final boolean onChangeFieldObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeErrors(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeRequired(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeTextLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, since 4096 alone already selects the updates
            // driven by input bits.
            this.dirtyFlags = 4096L;
        }

        this.requestRebind();
    }

    @Override
    public final void setViewModel(ButtonState viewModel) {
        // Slot 5 receives the view model's own property notifications, which
        // onChangeViewModelProperty handles.
        this.updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 34, the view model, is handled.
        if (34 == variableId) {
            setViewModel((ButtonState) variable);
            return true;
        }
        return false;
    }
}
