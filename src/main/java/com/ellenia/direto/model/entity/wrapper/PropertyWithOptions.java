/*
 * Pairs one property with its list of options, checks whether the options' selected counts fit the
 * property's choice limits, flattens both into a string-keyed map, and carries them across Android
 * Parcels. Both fields are public, mutable and may be null, so each method reads them fresh and
 * handles null itself. writeToParcel and Creator.createFromParcel must stay in step: a presence
 * flag for the property, the property's own parcel data, a presence flag for the options, their
 * count, then each option in list order.
 */
package com.ellenia.direto.model.entity.wrapper;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PropertyWithOptions implements Parcelable {

    /**
     * Android rebuilds parcelled objects through a static field named CREATOR; the Creator below
     * reads fields back in the exact order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public Property property;

    public List<Option> options;


    public PropertyWithOptions(Property property, List<Option> options) {
        super();

        this.property = property;
        this.options = options;
    }

    /**
     * Leaves both fields null; it is reached only through the byte-marker constructor.
     */
    private PropertyWithOptions() {
        this((Property) null, (List) null);
    }

    // True when the summed option counts lie within the property's min/max choices
    public final boolean isValid() {
        Property property = this.property;
        // A missing property or a null option list makes the object invalid, whatever the counts.
        if (property == null) {
            return false;
        }
        List<Option> options = this.options;
        if (options != null) {
            // Example: selected counts 1 and 2 give sum 3, which is valid for min 1 and max 3 but
            // not for max 2. An empty list sums to 0, so it is valid only when minChoices is at
            // most 0.
            int sum = 0;
            for (Option option : options) {
                sum += option.selectedCount();
            }
            if (property.minChoices() <= sum && sum <= property.maxChoices()) {
                return true;
            }
        }
        return false;
    }

    // Only options with a positive amount are included in "options"
    public final Map<String, Object> toMap() {
        // Seven property entries plus the options entry; the array size must grow if a key is
        // added.
        Pair[] pairs = new Pair[8];
        Property property = this.property;
        Object id;
        // A missing id becomes the Long 0, while every other missing property field below becomes
        // an empty string, so each key is always present.
        if (property == null || (id = property.id) == null) {
            id = 0L;
        }
        pairs[0] = TuplesKt.to("id", id);
        property = this.property;
        String name;
        if (property == null || (name = property.name) == null) {
            name = "";
        }
        pairs[1] = TuplesKt.to("name", name);
        property = this.property;
        String choice;
        if (property == null || (choice = property.choiceType) == null) {
            choice = "";
        }
        pairs[2] = TuplesKt.to("choice", choice);
        property = this.property;
        String comboMaxChoices;
        if (property == null || (comboMaxChoices = property.comboMaxChoices) == null) {
            comboMaxChoices = "";
        }
        pairs[3] = TuplesKt.to("combo_max_choices", comboMaxChoices);
        property = this.property;
        String comboMinChoices;
        if (property == null || (comboMinChoices = property.comboMinChoices) == null) {
            comboMinChoices = "";
        }
        pairs[4] = TuplesKt.to("combo_min_choices", comboMinChoices);
        property = this.property;
        String description;
        if (property == null || (description = property.description) == null) {
            description = "";
        }
        pairs[5] = TuplesKt.to("description", description);
        property = this.property;
        String priceCalculationType;
        if (property == null || (priceCalculationType = property.priceCalculationType) == null) {
            priceCalculationType = "";
        }
        pairs[6] = TuplesKt.to("price_calculation_type", priceCalculationType);
        List<Option> options = this.options;
        List optionMaps;
        // A null option list still yields an "options" key, holding an empty list rather than
        // null.
        if (options != null) {
            List<Option> selected = new ArrayList<>();
            for (Option option : options) {
                Integer amount = option.amount;
                // A null amount counts as 0, so options without an amount are left out.
                if ((amount != null ? amount.intValue() : 0) > 0) {
                    selected.add(option);
                }
            }
            Collection<Map<String, Object>> mapped = new ArrayList<>(selected.size());
            for (Option option : selected) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                // Id and name go in as they are and may be null, unlike description and price,
                // which get defaults.
                map.put("id", option.id);
                map.put("name", option.name);
                String optionDescription = option.description;
                if (optionDescription == null) {
                    optionDescription = "";
                }
                map.put("description", optionDescription);
                Number price = option.price;
                if (price == null) {
                    // A missing price becomes the Integer 0.
                    price = 0;
                }
                map.put("price", price);
                Integer amount = option.amount;
                if (amount == null) {
                    amount = 1;
                }
                map.put("amount", amount);
                mapped.add(map);
            }
            optionMaps = (List) mapped;
        } else {
            optionMaps = CollectionsKt.emptyList();
        }
        pairs[7] = TuplesKt.to("options", optionMaps);
        // The map holds the eight keys set above; no key repeats.
        return MapsKt.mapOf(pairs);
    }

    /**
     * The marker argument is ignored; the result has a null property and null options.
     */
    public PropertyWithOptions(byte marker) {
        this();
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Property property = this.property;
        if (property != null) {
            // The 1/0 flag lets the reader tell a null property from one that is present.
            parcel.writeInt(1);
            property.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        List<Option> options = this.options;
        if (options != null) {
            parcel.writeInt(1);
            // The size goes before the elements so the reader knows how many options to read.
            parcel.writeInt(options.size());
            for (Option option : options) {
                option.writeToParcel(parcel, 0);
            }
            // Returning here skips the 0 flag, which is written only for a null list.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int hasProperty = parcel.readInt();
            ArrayList<Option> options = null;
            Property property = hasProperty != 0 ? (Property) Property.CREATOR.createFromParcel(parcel) : null;

            if (parcel.readInt() != 0) {
                int numberOfOptions = parcel.readInt();
                // Null and empty lists round-trip distinctly: a null list was written as flag 0
                // and stays null, an empty one as flag 1 and size 0, giving an empty list.
                options = new ArrayList<>(numberOfOptions);

                // Counts down from the written size, reading one option per step.
                while (numberOfOptions != 0) {
                    options.add((Option) Option.CREATOR.createFromParcel(parcel));
                    --numberOfOptions;
                }
            }

            return new PropertyWithOptions(property, options);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PropertyWithOptions[size];
        }
    }
}
