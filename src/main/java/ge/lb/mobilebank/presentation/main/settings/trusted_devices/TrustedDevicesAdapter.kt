/*
 * Shows LoginDevice rows in a RecyclerView through a ListAdapter, whose DiffCallback matches rows
 * by id and compares contents by equality. Each bind sets the switch, icon, name and date text
 * from isCurrent and isTrusted. Taps on the switch are passed to the constructor callback with the
 * item and the position it was bound at. refreshItem forces visible rows to rebind, for example to
 * bring a switch back in line with its data.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.TrustedDeviceBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.presentation.helper.formatDateTime

class TrustedDevicesAdapter(
    private val context: Context,
    private val onTrustedDeviceItemClickListener: (LoginDevice, position: Int) -> Unit

) : ListAdapter<LoginDevice, TrustedDevicesAdapter.TrustedDeviceViewHolder>(
    DiffCallback()
) {


    override fun onBindViewHolder(holder: TrustedDeviceViewHolder, position: Int) {
        val deviceData = getItem(position) ?: return
        holder.bind(deviceData, context)
        // A new click listener replaces the previous one on every bind, so a recycled row reports
        // its current item.
        holder.itemView.findViewById<SwitchCompat>(R.id.trustDeviceSwitch)
            .setOnClickListener { onTrustedDeviceItemClickListener(deviceData, position) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustedDeviceViewHolder {
        val binding = TrustedDeviceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TrustedDeviceViewHolder(binding)

    }

    /**
     * notifyDataSetChanged follows notifyItemChanged, so every visible row rebinds, not just the
     * given position.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
        notifyDataSetChanged()
    }


    class TrustedDeviceViewHolder(private val binding: TrustedDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            loginDevice: LoginDevice,
            context: Context
        ) {

            // The switch is shown only for the current device or trusted devices. Because holders
            // are recycled, a reused view keeps whatever styling the previous item set.
            if (loginDevice.isCurrent || loginDevice.isTrusted) {
                // Checked state mirrors isTrusted; a current but untrusted device shows an
                // unchecked switch.
                binding.trustDeviceSwitch.visibility = View.VISIBLE
                binding.trustDeviceSwitch.isChecked = loginDevice.isTrusted

                // Only the current device gets this icon. The non-current branch below never runs
                // for it, so nothing overwrites the icon.
                if (loginDevice.isCurrent)
                    binding.deviceIconImage.setImageResource(R.drawable.ic_android_device_current)

                if (loginDevice.isTrusted) {
                    // A zero or negative trustEnabled leaves the date text untouched.
                    if (loginDevice.trustEnabled > 0)
                        binding.statusChangeDateText.text = loginDevice.trustEnabled.formatDateTime()
                } else {
                    val params = binding.deviceNameText.layoutParams as ViewGroup.MarginLayoutParams
                    // setMargins takes raw pixels, so these offsets are not density-scaled.
                    params.setMargins(15, 40, 0, 0)
                    binding.deviceNameText.layoutParams = params
                    binding.statusChangeDateText.text = ""
                }
            } else {
                binding.trustDeviceSwitch.visibility = View.GONE
            }

            // Non-current rows set the date text again. Trusted rows show the enable date.
            // Untrusted rows are greyed and show a range, for example enable date " - " expiry
            // date. The icon is then picked by OS.
            if (!loginDevice.isCurrent) {
                if (loginDevice.isTrusted) {
                    binding.statusChangeDateText.text = loginDevice.trustEnabled.formatDateTime()
                } else {
                    // The filter caps text passed to setText at 50 characters.
                    binding.statusChangeDateText.filters = arrayOf(InputFilter.LengthFilter(50))
                    val gray: Int = Color.parseColor("#8A8A8A")
                    binding.statusChangeDateText.setTextColor(gray)
                    binding.deviceNameText.setTextColor(gray)
                    binding.statusChangeDateText.text =
                        loginDevice.trustEnabled.formatDateTime() + " - " + loginDevice.trustExpires.formatDateTime()
                }

                // Only the exact strings "Android" and "iOS" select phone icons; any other value,
                // including a different case, gets the desktop icon.
                when (loginDevice.deviceOS) {
                    "Android" -> {
                        if (loginDevice.isTrusted) binding.deviceIconImage.setImageResource(R.drawable.ic_android_device_active)
                        else binding.deviceIconImage.setImageResource(R.drawable.ic_android_device_inactive)
                    }
                    "iOS" -> {
                        if (loginDevice.isTrusted) binding.deviceIconImage.setImageResource(R.drawable.ic_ios_device_active)
                        else binding.deviceIconImage.setImageResource(R.drawable.ic_ios_device_inactive)
                    }
                    else -> {
                        if (loginDevice.isTrusted) binding.deviceIconImage.setImageResource(R.drawable.ic_desktop_device_active)
                        else binding.deviceIconImage.setImageResource(R.drawable.ic_desktop_device_inactive)
                    }
                }
            }
            // Always set last. For example, deviceOS "iOS" and deviceName "Tablet" give "iOS -
            // Tablet".
            binding.deviceNameText.text = loginDevice.deviceOS + " - " + loginDevice.deviceName
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LoginDevice>() {

        override fun areContentsTheSame(oldItem: LoginDevice, newItem: LoginDevice): Boolean {
            // Uses LoginDevice's equals, so any changed field triggers a rebind of that row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: LoginDevice, newItem: LoginDevice): Boolean {
            // Identity is the id, so the same device keeps its row across list updates.
            return oldItem.id == newItem.id
        }
    }


}
