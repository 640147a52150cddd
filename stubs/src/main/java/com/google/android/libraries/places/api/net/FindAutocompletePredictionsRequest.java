// Stand-in for the Places SDK's FindAutocompletePredictionsRequest.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import java.util.ArrayList;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) { query = b.query; countries = b.countries; sessionToken = b.sessionToken; }

    public static Builder builder() { return new Builder(); }
    public String getQuery() { return query; }
    public List<String> getCountries() { return countries; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public static final class Builder {
        private String query = "";
        private List<String> countries = new ArrayList<>();
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setCountry(String country) { countries = new ArrayList<>(); countries.add(country); return this; }
        public Builder setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { sessionToken = token; return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
