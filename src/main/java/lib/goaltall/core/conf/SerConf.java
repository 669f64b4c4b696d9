/*
 * Holds the name, number and base URLs for each backend service of one configured school, which
 * GtHttpUrlUtils reads by tag to prefix request paths. Every field starts as the empty string, so
 * a missing host yields "" rather than null. The array constructor fills all 21 fields by fixed
 * position, and its order differs from the order of the field declarations.
 */
package lib.goaltall.core.conf;

public class SerConf {
    private String newImgUrl = "";
    private String name = "";
    private String number = "";
    private String sso = "";
    private String auth = "";
    private String o2o = "";
    private String oa = "";
    private String paygw = "";
    private String paymicro = "";
    private String payapi = "";
    private String finance = "";
    private String file_ser = "";
    private String img_ser = "";
    private String educational = "";
    private String hwbass = "";
    private String certification = "";
    private String o2osso = "";
    private String map_url = "";
    private String teaching = "";
    private String multisource = "";
    private String survey = "";

    /**
     * Leaves every field as the empty string until setters are called.
     */
    public SerConf(){}

    /**
     * Expects at least 21 entries. Index order: 0 name, 1 number, 2 sso, 3 auth, 4 o2o, 5 oa, 6
     * paygw, 7 finance, 8 file_ser, 9 img_ser, 10 map_url, 11 paymicro, 12 payapi, 13 hwbass, 14
     * teaching, 15 multisource, 16 survey, 17 educational, 18 certification, 19 newImgUrl, 20
     * o2osso.
     */
    public SerConf(String[] c){
        // A null entry replaces the empty-string default with null, so the matching getter then
        // returns null.
        this.name = c[0];
        this.number = c[1];
        this.sso = c[2];
        this.auth = c[3];
        this.o2o = c[4];
        this.oa = c[5];
        this.paygw = c[6];
        this.finance = c[7];
        this.file_ser = c[8];
        this.img_ser = c[9];
        // map_url comes before paymicro and payapi in the array even though they are declared
        // earlier, so reordering a source array shifts several hosts at once.
        this.map_url = c[10];
        this.paymicro = c[11];
        this.payapi = c[12];
        this.hwbass = c[13];
        this.teaching = c[14];
        this.multisource = c[15];
        this.survey = c[16];
        this.educational = c[17];

        // An array shorter than 21 throws ArrayIndexOutOfBoundsException at the first missing
        // index, for example index 19 when the length is 19. The constructor then fails and no
        // object is produced.
        this.certification = c[18];
        this.newImgUrl = c[19];

        this.o2osso = c[20];

    }

    public String getNewImgUrl() {
        return newImgUrl;
    }

    public void setNewImgUrl(String newImgUrl) {
        this.newImgUrl = newImgUrl;
    }

    public String getEducational() {
        return educational;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getO2osso() {
        return o2osso;
    }

    public void setO2osso(String o2osso) {
        this.o2osso = o2osso;
    }

    public String getSurvey() {
        return survey;
    }

    public void setSurvey(String survey) {
        this.survey = survey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * 学校代码
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getSso() {
        return sso;
    }

    public void setSso(String sso) {
        this.sso = sso;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getO2o() {
        return o2o;
    }

    public void setO2o(String o2o) {
        this.o2o = o2o;
    }

    public String getOa() {
        return oa;
    }

    public void setOa(String oa) {
        this.oa = oa;
    }

    public String getPaygw() {
        return paygw;
    }

    public void setPaygw(String paygw) {
        this.paygw = paygw;
    }

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    public String getFile_ser() {
        return file_ser;
    }

    public void setFile_ser(String file_ser) {
        this.file_ser = file_ser;
    }

    public String getImg_ser() {
        return img_ser;
    }

    public void setImg_ser(String img_ser) {
        this.img_ser = img_ser;
    }

    public String getMap_url() {
        return map_url;
    }

    public void setMap_url(String map_url) {
        this.map_url = map_url;
    }

    public String getPaymicro() {
        return paymicro;
    }

    public void setPaymicro(String paymicro) {
        this.paymicro = paymicro;
    }

    public String getPayapi() {
        return payapi;
    }

    public void setPayapi(String payapi) {
        this.payapi = payapi;
    }

    public String getHwbass() {
        return hwbass;
    }

    public void setHwbass(String hwbass) {
        this.hwbass = hwbass;
    }

    public String getTeaching() {
        return teaching;
    }

    public void setTeaching(String teaching) {
        this.teaching = teaching;
    }

    public String getMultisource() {
        return multisource;
    }

    public void setMultisource(String multisource) {
        this.multisource = multisource;
    }
}
