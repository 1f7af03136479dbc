package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Geocoding answer in the Google geocoder shape, wrapped in result: a list of results with
 * address components and a geometry location.
 */
public class LatBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds the geocoder's results list; callers read only the first entry.
     */
    public static class ResultBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * One geocoding match.
         */
        public static class ResultsBean {

            private List<AddressComponentsBean> address_components;
            private GeometryBean geometry;

            public List<AddressComponentsBean> getAddress_components() {
                return address_components;
            }

            public GeometryBean getGeometry() {
                return geometry;
            }

            /**
             * One address part with its type tags ("country", "locality", "route", ...).
             */
            public static class AddressComponentsBean {

                private String long_name;
                private List<String> types;

                public String getLong_name() {
                    return long_name;
                }

                public List<String> getTypes() {
                    return types;
                }
            }

            /**
             * Wraps the location point.
             */
            public static class GeometryBean {

                private LocationBean location;

                public LocationBean getLocation() {
                    return location;
                }

                /**
                 * Coordinates as doubles.
                 */
                public static class LocationBean {

                    private double lat;
                    private double lng;

                    public double getLat() {
                        return lat;
                    }

                    public double getLng() {
                        return lng;
                    }
                }
            }
        }
    }
}
