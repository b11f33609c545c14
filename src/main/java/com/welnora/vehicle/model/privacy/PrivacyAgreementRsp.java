/*
 * Models a response carrying company and agreement content: the outer class wraps one DataBean
 * whose nine String fields hold texts such as the about, contact and protocol sections plus the
 * privacy-policy and protocol URLs. Every field starts null and is filled only through its setter;
 * nothing is validated, trimmed or parsed. Neither class implements Serializable.
 */
package com.welnora.vehicle.model.privacy;

public class PrivacyAgreementRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String aboutUs;
        private String authorization;
        private String companyLogo;
        private String companyName;
        private String companyProfile;
        private String contactUs;
        /**
         * privacyPolicyURL and protocolURL are plain Strings, not java.net URL objects, so any
         * string is accepted and a caller must check the form before opening one.
         */
        private String privacyPolicyURL;
        /**
         * protocol and protocolURL are independent fields; either, both or neither may be set.
         */
        private String protocol;
        private String protocolURL;

        public String getAboutUs() {
            return aboutUs;
        }

        public String getAuthorization() {
            return authorization;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public String getContactUs() {
            return contactUs;
        }

        public String getPrivacyPolicyURL() {
            return privacyPolicyURL;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getProtocolURL() {
            return protocolURL;
        }

        public void setAboutUs(String aboutUs) {
            this.aboutUs = aboutUs;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }

        public void setContactUs(String contactUs) {
            this.contactUs = contactUs;
        }

        public void setPrivacyPolicyURL(String privacyPolicyURL) {
            this.privacyPolicyURL = privacyPolicyURL;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setProtocolURL(String protocolURL) {
            this.protocolURL = protocolURL;
        }
    }
}
