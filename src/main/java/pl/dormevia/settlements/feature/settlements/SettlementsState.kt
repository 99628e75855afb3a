/*
 * Holds the settlement list screen's data: the shown list, a second list under
 * settlementSearchQuery, the last chosen settlement and an optional list of full settlements. Each
 * property only stores its value and sends no binding notification. equals, hashCode and toString
 * cover all four fields.
 */
package pl.dormevia.settlements.feature.settlements

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.model.settlement.SettlementBase

class SettlementsState : CommonState() {

    /**
     * Replacing a list through its setter sends no notification; only changes to the list itself
     * reach its listeners.
     */
    private var _settlementList: ObservableArrayList<SettlementBase> = ObservableArrayList()
    private var _settlementSearchQuery: ObservableArrayList<SettlementBase> = ObservableArrayList()
    /**
     * Starts null. The fragment reads it with !! when opening a settlement and checks it for null
     * on resume.
     */
    private var _latestChosenSettlement : Settlement? = null
    private var _originalSettlementList: List<Settlement>? = null

    var settlementList: ObservableArrayList<SettlementBase>
        get() = _settlementList
        set(value) {
            _settlementList = value
        }

    var settlementSearchQuery: ObservableArrayList<SettlementBase>
        get() = _settlementSearchQuery
        set(value) {
            _settlementSearchQuery = value
        }

    var latestChosenSettlement : Settlement?
        get() = _latestChosenSettlement
        set(value) {
            _latestChosenSettlement = value
        }

    var originalSettlementList: List<Settlement>?
        get() = _originalSettlementList
        set(value) {
            _originalSettlementList = value
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettlementsState) return false

        if (_settlementList != other._settlementList) return false
        if (_settlementSearchQuery != other._settlementSearchQuery) return false
        if (_latestChosenSettlement != other._latestChosenSettlement) return false
        if (_originalSettlementList != other._originalSettlementList) return false

        return true
    }

    /**
     * Null fields add 0 to the 31-based hash, and because the lists are mutable, the hash changes
     * when their items do.
     */
    override fun hashCode(): Int {
        var result = _settlementList.hashCode()
        result = 31 * result + _settlementSearchQuery.hashCode()
        result = 31 * result + (_latestChosenSettlement?.hashCode() ?: 0)
        result = 31 * result + (_originalSettlementList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettlementsState(_settlementList=$_settlementList, _settlementSearchQuery=$_settlementSearchQuery, latestChosenSettlement=$_latestChosenSettlement, originalSettlementList=$_originalSettlementList)"
    }


}
