/*
 * Stores the user from a successful reply in the view model. When the user has at least one
 * address, it also copies that address's valid flag into addressValid. With no addresses, the flag
 * keeps its value, which is false at start.
 */
package app.withdrawal

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserAddress
import pl.dormevia.core.data.model.user.UserData

class UserDataListener<T : Any> : DataSuccessListener<Response<T>> {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onSuccess(result: Response<T>) {
        val response: Response<UserData>? = result as Response<UserData>?
        if ((response?.data as UserData?) != null) {
            val data: UserData = response!!.data as UserData
            viewModel.userData.set(data)

            if (data.usersaddress != null && !data.usersaddress!!
                    .isEmpty()
            ) {
                // Only the first address is checked, and its valid flag must be set.
                val address: UserAddress = data.usersaddress!!.get(0)
                viewModel.addressValid.set(address.valid!!)
            }
        }
    }
}
