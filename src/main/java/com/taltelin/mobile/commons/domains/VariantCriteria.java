package com.taltelin.mobile.commons.domains;

import java.util.List;

/**
 * One way the items of a variant group differ, such as "SIZE" or "SWATCHES", with its options.
 */
public class VariantCriteria {

    private String code;

    private String label;

    private boolean customerFacingSize;

    private List<VariantOption> variantOptions;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * True for the criterion whose options are the sizes the shopper sees.
     */
    public boolean isCustomerFacingSize() {
        return customerFacingSize;
    }

    public void setCustomerFacingSize(boolean customerFacingSize) {
        this.customerFacingSize = customerFacingSize;
    }

    public List<VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<VariantOption> variantOptions) {
        this.variantOptions = variantOptions;
    }
}
