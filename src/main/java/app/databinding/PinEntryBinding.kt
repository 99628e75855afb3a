/*
 * Binds a LockScreenViewModel to a PIN holder widget and a keypad, and handles PIN entry. The
 * constructor wires three adapter listeners whose callbacks return into this class: a chosen
 * number is appended to the PIN holder, a forgotten PIN puts the view model into recovery mode,
 * and a completed PIN is either saved or verified. A completed PIN is encrypted with an RSA key
 * pair kept in the platform key store through Scytale. The stored ciphertext lives in Hawk under a
 * key built from the saved EMAIL_ID. The dirty-flag bindings only toggle the keypad's
 * don't-remember option from pinSetupVisible and attach the listeners on full rebind.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import com.orhanobut.hawk.Hawk
import com.yakivmospan.scytale.KeyProps
import com.yakivmospan.scytale.Store
import android.app.Activity
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.ui.callback.NumberChosenAdapter
import app.ui.callback.PinEnteredAdapter
import app.ui.callback.PinForgottenAdapter
import app.viewmodel.changepassword.LockScreenViewModel
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.util.Calendar
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal
import pl.dormevia.R
import pl.dormevia.widget.DormeviaPinHolderWidget
import pl.dormevia.widget.zrzutkakeypad.DormeviaKeypad

open class PinEntryBinding : PinBindingBase, PinForgottenAdapter.PinForgottenCallback, PinEnteredAdapter.PinEnteredCallback, NumberChosenAdapter.NumberChosenCallback {
    /**
     * Bits: 0x1 pinSetupVisible changed, 0x2 view model replaced, 0x4 full rebind. The value
     * starts at -1, so the first pass runs everything.
     */
    var mDirtyFlags = -1L

    val rootLayout: LinearLayout
    val pinForgottenListener: DormeviaKeypad.OnPinForgottenListener
    val keypadChange: DormeviaPinHolderWidget.OnPinEnteredListener
    val numberChosenListener: DormeviaKeypad.OnNumberChosenListener

    /**
     * Maps 3 views and has no included layouts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 2,
            bindings[2] as DormeviaKeypad,
            bindings[1] as DormeviaPinHolderWidget) {
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout!!.tag = null
        this.keypad.tag = null
        this.pinHolder.tag = null
        setRootTag(root)
        // Source ids 3, 1 and 2 come back as sourceId to the matching _internalCallback methods,
        // which do not use them.
        pinForgottenListener = PinForgottenAdapter(this, 3)
        keypadChange = PinEnteredAdapter(this, 1)
        numberChosenListener = NumberChosenAdapter(this, 2)
        invalidateAll()
    }

    // Stores a newly chosen PIN, or checks the entered PIN against the stored RSA-encrypted one
    final override fun _internalCallbackOnPinEntered(sourceId: Int, pinHolderWidget: DormeviaPinHolderWidget, data: IntArray?): Unit {
        val viewModel = viewModel
        if (viewModel != null) {
            var RSAKey: String

            // The same alias and password are used to create and to load the key pair, so a stored
            // PIN can be decrypted only while that key store entry exists.
            val androidKeyStoreH = Store(viewModel.getApplicationContext())
            val keyStorePassword = "KEYSTORE_PASSWORD".toCharArray()
            val exists = androidKeyStoreH.hasKey("DormeviaAndroidKeyStorePin")
            val keyPair: KeyPair?

            if (!exists) {
                // generate an RSA key pair valid for 20 years
                val now = Calendar.getInstance()
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, 20)
                val keyGenParams = KeyProps.Builder()
                        .setAlias("DormeviaAndroidKeyStorePin")
                        .setPassword(keyStorePassword)
                        .setKeySize(2048)
                        .setKeyType("RSA")
                        .setSerialNumber(BigInteger.ONE)
                        .setSubject(X500Principal("CN=AcmeAndroidKeyStorePin CA Certificate"))
                        .setStartDate(now.time)
                        .setEndDate(end.time)
                        .setBlockModes("ECB")
                        .setEncryptionPaddings("PKCS1Padding")
                        .setSignatureAlgorithm("SHA256WithRSAEncryption")
                        .build()
                // A failure goes to the store's error handler and leaves keyPair null.
                keyPair = androidKeyStoreH.generateAsymmetricKey(keyGenParams)
            } else {
                keyPair = androidKeyStoreH.getAsymmetricKey("DormeviaAndroidKeyStorePin", keyStorePassword)
            }
            // Each entered int becomes the first character of its decimal text, so 7 becomes '7'.
            // pin is those characters joined: [1,2,5,8,3,9] gives "125839".
            val list = ArrayList<Char>(data!!.size)
            for (item in data) {
                val char = item.toString().toCharArray().first()
                list.add(char)
            }
            val pinChar = list.toCharArray()
            val pin = pinChar.joinToString("")
            val RSAPublicKey: PublicKey = keyPair!!.public
            // Encrypts the entered PIN with the public key. The resulting Base64 text is what
            // setup mode stores, and any of the caught crypto or IO errors leaves RSAKey empty.
            try {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, RSAPublicKey)
                val pinBuffer = pin.toByteArray(charset("UTF-8"))

                val plainText = ByteArrayOutputStream()
                // Closing the stream flushes the cipher's final block into plainText, so
                // toByteArray must come after close.
                val cipherOut = CipherOutputStream(plainText, cipher!!)
                cipherOut.write(pinBuffer)
                cipherOut.close()
                val encodeBuffer = plainText.toByteArray()
                RSAKey = "" + Base64.encodeToString(encodeBuffer, Base64.DEFAULT)
            } catch (e: NoSuchAlgorithmException) {
                Log.e("Scytale", e.toString())
                RSAKey = ""
            } catch (e: NoSuchPaddingException) {
                Log.e("Scytale", e.toString())
                RSAKey = ""
            } catch (e: InvalidKeyException) {
                Log.e("Scytale", e.toString())
                RSAKey = ""
            } catch (e: BadPaddingException) {
                Log.e("Scytale", e.toString())
                RSAKey = ""
            } catch (e: IllegalBlockSizeException) {
                Log.e("Scytale", e.toString())
                RSAKey = ""
            } catch (e: IOException) {
                Log.e("Scytale", e.toString())
                RSAKey = ""
            }

            // Reads and writes both use this key, so the stored PIN is kept separately for each
            // EMAIL_ID value.
            val pinSaved : String? = Hawk.get(StringBuilder("ENCRYPTED_PIN_SIX").append(Hawk.get<Any?>("EMAIL_ID", null) as String?).toString(), null)
            var pinDecodedKey: CharArray? = null
            if(pinSaved != null) {

                // Decrypts the stored Base64 text. On any caught error decodedString is null and
                // pinDecodedKey becomes an empty array, which the match check below treats as a
                // wrong PIN.
                val RSAPrivateKey : PrivateKey = keyPair!!.private
                var decodedString : String? = try {
                    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, RSAPrivateKey);

                    val pinBuffer = Base64.decode(pinSaved, Base64.DEFAULT)

                    val plainText = ByteArrayOutputStream()
                    val cipherOut = CipherOutputStream(plainText, cipher!!)
                    cipherOut.write(pinBuffer)
                    cipherOut.close()
                    val encodedBuffer = plainText.toByteArray()
                    String(encodedBuffer, charset("UTF-8"))

                } catch (e: NoSuchAlgorithmException) {
                    Log.e("Scytale",e.toString())
                    null
                } catch (e: NoSuchPaddingException) {
                    Log.e("Scytale",e.toString())
                    null
                } catch (e: InvalidKeyException) {
                    Log.e("Scytale",e.toString() );
                    null
                } catch (e: BadPaddingException) {
                    Log.e("Scytale",e.toString());
                    null
                } catch (e: IllegalBlockSizeException) {
                    Log.e("Scytale",e.toString());
                    null
                } catch (e: IOException) {
                    Log.e("Scytale",e.toString())
                    null
                } catch (e: InvalidAlgorithmParameterException) {
                    Log.e("Scytale",e.toString())
                    null
                }
                pinDecodedKey = (decodedString ?: "").toCharArray()
            }



            // Setup or change mode: the entered PIN is checked for weakness and then saved,
            // without any comparison to the previous PIN.
            if (viewModel.pinSetupVisible.get() || viewModel.pinChangeRequested) {
                // reject PINs that contain the same digit three times in a row
                for (character in pin.indices) {
                    // Example: "112225" is rejected because "222" occurs, while "112233" passes.
                    if (pin.contains((pin!![character].toString().repeat(3)))) {
                        viewModel.showError(viewModel.getString(R.string.pin_weak))
                        pinHolderWidget.reset()
                        return;
                    }

                }

                val ascciList : ArrayList<Int> = ArrayList<Int>(pin.length)

                for (item in 0..pin.length-1) {
                    ascciList.add((pin!![item]).toInt())
                }

                // length of the ascending run of the first six digits; 6 means a straight sequence
                var the = 1;

                for((count, ascii) in ascciList.withIndex()) {
                    if (1 <= count && 6  > count) {
                        // Trace for "123456": the variable the goes 1,2,3,4,5,6, so the PIN is
                        // rejected. For "123465" the drop at the last digit resets it to 1. Only
                        // index 5 being the last one can leave the at 6, because any later index
                        // resets it to 1.
                        the = if (ascii > pin!![count-1].toInt()) the + 1 else 1
                    } else {
                        the = 1
                    }
                }

                Log.e("LOL", "LOL RESULT "+the)

                if (the == 6) {
                    viewModel.showError(viewModel.getString(R.string.pin_weak_sequence))
                    pinHolderWidget.reset()
                    return;
                }


                // Encryption failed above, so nothing is stored and the entry is cleared.
                if (RSAKey.isEmpty()) {
                    pinHolderWidget.reset()
                    return
                }

                // Saves the ciphertext, marks authentication as wanted and ends the activity with
                // RESULT_OK.
                Hawk.put(StringBuilder("ENCRYPTED_PIN_SIX").append(Hawk.get<Any?>("EMAIL_ID", null) as String?).toString(), RSAKey)

                Hawk.put("AUTHENTICATION_DESIRED", true)
                viewModel.getActivity().setResult(Activity.RESULT_OK);
                viewModel.getActivity().finish();
                return
            }

            // Unlocking needs a non-empty decrypted PIN equal to the entry. Both arrays are
            // zero-filled on either path after the comparison.
            if(pinDecodedKey != null && pinDecodedKey.contentEquals(pinChar) && pinChar.isNotEmpty() && pinDecodedKey.isNotEmpty()) {
                pinChar.fill('\u0000')
                pinDecodedKey.fill('\u0000')
                // Finishes without setting a result, unlike the setup path.
                viewModel.getActivity().finish()
            } else {
                if(pinChar.isNotEmpty()) {
                    pinChar.fill('\u0000')
                }
                if(pinDecodedKey != null && pinDecodedKey.isNotEmpty()){
                    pinDecodedKey.fill('\u0000')
                }
                viewModel.showError(viewModel.getString(R.string.wrong_pin))
                pinHolderWidget.reset()
            }

        }
    }

    private fun onChangeViewModelPinInitialSetup(pinInitialSetup: ObservableBoolean?, fieldId: Int): Boolean {
        // Only a whole-object change (field id 0) sets a bit. onChangeViewModel below follows the
        // same rule for bit 0x2.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModel(viewModel: LockScreenViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Registers the model under local id 1, so its own notifications set bit 0x2 through
     * onFieldChange.
     */
    override fun setViewModel(viewModel: LockScreenViewModel?) {
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // There is no included binding to check here, so only the flags decide.
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit, which both blocks in
            // executeBindings test.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPinInitialSetup(localFieldObject as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModel(localFieldObject as LockScreenViewModel?, fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as LockScreenViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // Takes the snapshot and clears the flags under one lock, so changes made during the pass
        // are kept for the next one.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        var dontRememberEnabled: Boolean = false
        val viewModel: LockScreenViewModel? = viewModel
        // 0x7 covers every bit, so the registration and the flag are refreshed whenever anything
        // changed. With no view model, pinSetupVisible is null, the value stays false and
        // dontRememberEnabled ends up true.
        if ((dirtyFlags and 0x7L) != 0L) {
            // read viewModel.pinInitialSetup

            var pinInitialSetup: ObservableBoolean? = null
            if (viewModel != null) {
                pinInitialSetup = viewModel.pinSetupVisible
            }
            // Re-registering slot 0 follows the pinSetupVisible of the current view model.
            updateRegistration(0, pinInitialSetup)


            if (pinInitialSetup != null) {
                dontRememberEnabled = pinInitialSetup.get()
            }
            // read !viewModel.pinInitialSetup
            dontRememberEnabled = !dontRememberEnabled
        }
        // Listeners are attached only on full rebind. They are fields, so the same instances stay
        // attached across passes.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.keypad.setOnNumberChosenListener(this.numberChosenListener)
            this.keypad.setOnPinForgottenListener(this.pinForgottenListener)

            this.pinHolder.onPinEnteredListener = this.keypadChange
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            this.keypad.setDontRememberEnabled(dontRememberEnabled)
        }
    }

    final override fun _internalCallbackOnPinForgotten(sourceId: Int): Unit {
        val viewModel = viewModel
        if (viewModel != null) {
            // With no view model, the tap on the forgotten-PIN control does nothing.
            viewModel.setRecoveryMode(true)
        }
    }

    final override fun _internalCallbackOnNumberChosen(sourceId: Int, data: Int): Unit {
        if (pinHolder != null) {
            // Each keypad digit goes to the holder, which later reports the full PIN through
            // keypadChange to _internalCallbackOnPinEntered.
            pinHolder.addNextPinNumber(data)
        }
    }
}
