/*
 * Holds the state of a product search: query text, index name, the selected facet filters, the
 * available facets and the summaries derived from them. getAlgoliaFilterString turns the selected
 * filters into one filter expression. As a side effect it sets csvFilterNames, csvFilterValues and
 * selectedFilterValues, and it prunes the map it is given. writeToParcel and createFromParcel must
 * walk the fields in the same order. Collections are prefixed with their size, and the nullable
 * discount value is prefixed with a 0/1 flag.
 */
package com.zalrador.evacustomer.common.data.dto.search

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue

class QuerySearch(var query:String="",
                  var indexAlgolia:String="",
                  var selectedFilters:HashMap<FacetName, ArrayList<FacetValue>> = HashMap(),
                  var facets:List<FacetName> = ArrayList(),
                  var source:String? = null,
                  var csvFilterNames: String?=null,
                  var csvFilterValues: String?=null,
                  var selectedFilterValues: ArrayList<FacetValue> = ArrayList(),
                  var highestDiscountAvailable: FacetValue? = null
): Parcelable{
    /**
     * Values of one facet are OR-joined, and wrapped in parentheses when there are two or more;
     * facets are AND-joined. For a color facet with red and blue and a size facet with M, the
     * result has the shape (color:"red" OR color:"blue") AND size:"M". Values go through
     * escapedName, and facet order follows the map's iteration order.
     */
    fun getAlgoliaFilterString(filters:HashMap<FacetName, ArrayList<FacetValue>>):String {

        val sb = StringBuilder()
        val filterNames = ArrayList<String>()
        val filterValues = ArrayList<String?>()
        var count = 0
        // filter for empty selected filters facet
        val iterator = filters.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.key
            if (entry.value.isEmpty()) {
                iterator.remove()
            }
        }
        if (!filters.isEmpty()) {
            // The list is cleared only when some filter remains; with an empty map, the earlier
            // gender values are kept.
            selectedFilterValues.clear()
            for (key in filters.keys) {
                // count is the 1-based position of the facet, so every facet except the last is
                // followed by " AND ".
                count++
                filterNames.add(key.modifiedName)
                val selectedValues: ArrayList<FacetValue>? = filters.get(key)
                if (selectedValues != null && !selectedValues.isEmpty()) {
                    if (selectedValues.size > 1) {
                        sb.append("(")
                        val valueCount = selectedValues.size
                        for (i in 0 until valueCount) {
                            val facetValue = selectedValues[i]
                            filterValues.add(facetValue.name)
                            // Gender facet values are also collected into selectedFilterValues in
                            // addition to going into the expression.
                            if ("gender_id_en" == key.name) {
                                selectedFilterValues.add(facetValue)
                            }
                            // The rating facet writes the value's rating field instead of its
                            // escaped name.
                            if ("ratingRoundOff" == key.name) {
                                sb.append(key.name).append(":")
                                    .append("\"").append(facetValue.rating).append("\"")
                                if (i < valueCount - 1) {
                                    sb.append(" OR ")
                                }
                            }else {
                                sb.append(key.name).append(":")
                                        .append("\"").append(facetValue.escapedName()).append("\"")
                                if (i < valueCount - 1) {
                                    sb.append(" OR ")
                                }
                            }

                        }
                        sb.append(")")
                    } else {
                        // A single value gets no parentheses. filterValues records the raw name
                        // even for the rating facet.
                        filterValues.add(selectedValues[0].name)

                        if ("gender_id_en" == key.name) {
                            selectedFilterValues.add(selectedValues[0])
                        }
                        if ("ratingRoundOff" == key.name) {
                            sb.append(key.name).append(":")
                                    .append("\"").append(selectedValues[0].rating).append("\"")
                        }else {
                            sb.append(key.name).append(":")
                                .append("\"").append(selectedValues[0].escapedName()).append("\"")
                        }
                    }
                    if (count < filters.size) {
                        sb.append(" AND ")
                    }
                }
            }
        }
        // filterValues is flat across all facets, so its entry count differs from filterNames when
        // a facet has several values. With no filters, both strings come out empty.
        csvFilterNames = TextUtils.join(" | ", filterNames)
        csvFilterValues = TextUtils.join(" | ", filterValues)
        return sb.toString()
    }
    /**
     * Returns the first facet whose name matches. If none matches, it builds a new FacetName with
     * an empty second argument, so it never returns null.
     */
    fun getObjectByName(name: String): FacetName {
        var model = FacetName(name, "")
        for (item in facets) {
            if (item.name == name) {
                model = item
                break
            }
        }
        return model
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each size prefix tells the loop
     * how many nested objects follow.
     */
    companion object CREATOR : Parcelable.Creator<QuerySearch> {
        override fun createFromParcel(parcel: Parcel): QuerySearch {

            // These two strings come from non-null properties, so a null read here means the
            // parcel is out of step.
            val query = parcel.readString()!!
            val indexNameAlgolia = parcel.readString()!!
            val size = parcel.readInt()
            val selectedFilters = HashMap<FacetName, ArrayList<FacetValue>>(size)
            for (i in 0 until size) {
                val key = FacetName.CREATOR.createFromParcel(parcel)
                val valueSize = parcel.readInt()
                val selectedFacet = ArrayList<FacetValue>(valueSize)
                for (j in 0 until valueSize) {
                    selectedFacet.add(FacetValue.CREATOR.createFromParcel(parcel))
                }
                selectedFilters[key] = selectedFacet
            }

            val facetsSize = parcel.readInt()
            val facets = ArrayList<FacetName>(facetsSize)
            for (i in 0 until facetsSize) {
                facets.add(FacetName.CREATOR.createFromParcel(parcel))
            }
            val source = parcel.readString()
            val csvFilterNames = parcel.readString()
            val csvFilterValues = parcel.readString()
            val selectedFilterValuesSize = parcel.readInt()
            val selectedFilterValues = ArrayList<FacetValue>(selectedFilterValuesSize)
            for (i in 0 until selectedFilterValuesSize) {
                selectedFilterValues.add(FacetValue.CREATOR.createFromParcel(parcel))
            }
            // A flag of 0 marks a null discount, with nothing after it; 1 means a FacetValue
            // follows.
            val highestDiscountAvailable =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    FacetValue.CREATOR.createFromParcel(parcel)
                }

            return QuerySearch(query, indexNameAlgolia, selectedFilters, facets, source, csvFilterNames,
                csvFilterValues, selectedFilterValues, highestDiscountAvailable)
        }

        override fun newArray(size: Int): Array<QuerySearch?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeString(indexAlgolia)
        // Each map entry is written as its key, then the count of values, then the values,
        // matching the reading loop.
        dest.writeInt(selectedFilters.size)
        for (entry in selectedFilters.entries) {
            entry.key.writeToParcel(dest,flags)
            val valueSize =  entry.value.size
             dest.writeInt(valueSize)
            for (facetValue in entry.value) {

                facetValue.writeToParcel(dest, flags)

            }
        }
        dest.writeInt(facets.size)
        facets.forEach {
            it.writeToParcel(dest,flags)
        }
        dest.writeString(source)
        dest.writeString(csvFilterNames)
        dest.writeString(csvFilterValues)
        dest.writeInt(selectedFilterValues.size)
        selectedFilterValues.forEach{
            it.writeToParcel(dest, flags)
        }
        // The flag lets the reader know whether a FacetValue follows.
        if (highestDiscountAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            highestDiscountAvailable!!.writeToParcel(dest, flags)
        }

    }
}
