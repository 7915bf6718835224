/*
 * Keeps an in-memory list of AddressEntity records, reachable through a lazily created shared
 * instance, and edits it in place by position. Callers read and change the same list object that
 * getAddressList returns. A separate updateAddress slot holds the entry picked for editing, set
 * either directly or from a list position.
 */
package com.peldeto.phoneshirtlibrary.pojo;

import java.util.ArrayList;
import java.util.List;

public class AddressUtils {

    private List<AddressEntity> addressList;

    private AddressEntity updateAddress;

    private static AddressUtils addressUtils;

    public AddressUtils() {
        // Seeds three sample entries with ids 0 to 2, and only the first is flagged as default.
        addressList = new ArrayList<>();
        addressList.add(new AddressEntity(0, "测", "试", "13800000000", "sample@mail.example", "中国", "广东省", "深圳市", "示例区示例路1号", "44444", true));
        addressList.add(new AddressEntity(1, "测", "试", "13800000000", "sample@mail.example", "中国", "广东省", "深圳市", "示例区示例路1号", "44444", false));
        addressList.add(new AddressEntity(2, "测", "试", "13800000000", "sample@mail.example", "中国", "广东省", "深圳市", "示例区示例路1号", "44444", false));
    }

    public static AddressUtils getInstance() {
        // The instance is created on the first call and reused after that. Calling the public
        // constructor directly gives a separate list.
        if (addressUtils == null) {
            addressUtils = new AddressUtils();
        }

        return addressUtils;
    }

    public void deleteItem(int position) {
        // Later entries shift down by one, so any positions taken before the removal no longer
        // match. An index outside the list throws.
        addressList.remove(position);
    }

    public void updateDefault(int index, boolean isDefault) {
        // Setting a default clears the flag on every other entry, so only that entry stays
        // default. For example, index 1 on three entries leaves false, true, false. Clearing a
        // default touches only the given entry.
        if (isDefault) {
            for (int i = 0; i < addressList.size(); i++) {
                AddressEntity item = addressList.get(i);
                if (i == index) {
                    item.setDefault(true);
                    addressList.set(index, item);
                } else {
                    item.setDefault(false);
                    addressList.set(i, item);
                }
            }
        } else {
            AddressEntity item = addressList.get(index);
            item.setDefault(false);
            addressList.set(index, item);
        }
    }

    public void updateAllDefaultFalse() {
        for (int i = 0; i < addressList.size(); i++) {
            AddressEntity item = addressList.get(i);
            item.setDefault(false);
            addressList.set(i, item);
        }
    }

    public void updateAddress(int index, AddressEntity item) {
        addressList.set(index, item);
    }

    public void addList(AddressEntity item) {
        addressList.add(item);
    }

    public List<AddressEntity> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressEntity> addressList) {
        this.addressList = addressList;
    }

    public int getListSize() {
        return addressList.size();
    }

    public AddressEntity getUpdateAddress() {
        return updateAddress;
    }

    public void setUpdateAddress(AddressEntity updateAddress) {
        this.updateAddress = updateAddress;
    }

    public void setUpdateAddress(int index) {
        // Stores the same object the list holds, so edits made through updateAddress also show in
        // the list.
        this.updateAddress = addressList.get(index);
    }

    public boolean isUpdateAddressEmpty() {
        return updateAddress == null;
    }
}
