/*
 * Flattens a VerificationStep2Data into a Parcel and rebuilds it field by field: an int for
 * company, eight strings, the organization flag, the optional pep value, the identification number
 * and its opt-out flag, then four more strings. Reading and writing are positional, so
 * writeToParcel and createFromParcel must list the fields in the same order and with the same
 * encodings. Booleans travel as ints, and the nullable pep carries an extra presence marker.
 */
package pl.dormevia.api.model.verification;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelVerificationStep2Data {
    public static final Parcelable.Creator<VerificationStep2Data> CREATOR = new Parcelable.Creator<VerificationStep2Data>() {
        @Override
        public VerificationStep2Data createFromParcel(Parcel parcel) {
            boolean isOrganization;
            boolean pepValue;
            boolean notHaveNationalIdentificationNumber;
            int company = parcel.readInt();
            String firstName = parcel.readString();
            String lastName = parcel.readString();
            String citizenship = parcel.readString();
            String country = parcel.readString();
            String locale = parcel.readString();
            String companyName = parcel.readString();
            String companyIdentification = parcel.readString();
            String companyPlace = parcel.readString();
            // Here and for the other flags, any int other than 1 becomes false.
            if (parcel.readInt() == 1) {
                isOrganization = true;
            } else {
                isOrganization = false;
            }
            Boolean pep = null;
            // The presence marker comes first. A 0 leaves pep null and reads nothing more, while a
            // 1 means a second int holds the value. For example, the ints 1 then 0 yield
            // Boolean.FALSE, while a lone 0 yields null.
            if (parcel.readInt() == 1) {
                if (parcel.readInt() == 1) {
                    pepValue = true;
                } else {
                    pepValue = false;
                }
                pep = Boolean.valueOf(pepValue);
            }
            String nationalIdentificationNumber = parcel.readString();
            if (parcel.readInt() == 1) {
                notHaveNationalIdentificationNumber = true;
            } else {
                notHaveNationalIdentificationNumber = false;
            }
            String birthDate = parcel.readString();
            String identityCardNumber = parcel.readString();
            String address1 = parcel.readString();
            // The final readString becomes the last constructor argument, matching the address2
            // value that writeToParcel writes last.
            VerificationStep2Data data = new VerificationStep2Data(company, firstName, lastName, citizenship, country, locale, companyName, companyIdentification, companyPlace, isOrganization, pep, nationalIdentificationNumber, notHaveNationalIdentificationNumber, birthDate, identityCardNumber, address1, parcel.readString());
            return data;
        }

        @Override
        public VerificationStep2Data[] newArray(int size) {
            return new VerificationStep2Data[size];
        }
    };

    public static void writeToParcel(VerificationStep2Data data, Parcel parcel, int flags) {
        parcel.writeInt(data.getCompany());
        parcel.writeString(data.getFirstName());
        parcel.writeString(data.getLastName());
        parcel.writeString(data.getCitizenship());
        parcel.writeString(data.getCountry());
        parcel.writeString(data.get_locale());
        parcel.writeString(data.getCompanyName());
        parcel.writeString(data.getCompanyIdentification());
        parcel.writeString(data.getCompanyPlace());
        parcel.writeInt(!data.getIsOrganization() ? 0 : 1);
        Boolean pep = data.isPep();
        // A null pep writes only the 0 marker. True writes 1 then 1, and false writes 1 then 0;
        // these are the pairs the creator decodes.
        if (pep == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(!pep.booleanValue() ? 0 : 1);
        }
        parcel.writeString(data.getNationalIdentificationNumber());
        parcel.writeInt(!data.getNotHaveNationalIdentificationNumber() ? 0 : 1);
        parcel.writeString(data.getBirthDate());
        parcel.writeString(data.getIdentityCardNumber());
        parcel.writeString(data.getAddress1());
        parcel.writeString(data.getAddress2());
    }
}
