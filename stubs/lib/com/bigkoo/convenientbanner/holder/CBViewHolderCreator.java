// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) (not served by any registry): only
// the members this app calls, written from its callers.
package com.bigkoo.convenientbanner.holder;

/** Makes a new page holder for each page of the banner. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
