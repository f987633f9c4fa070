/*
 * Holds one event record as a flat set of nullable values. These are text figures (Actual,
 * Consensus, Previous, Revised) with separate Display and Pot string variants, many Boolean flags,
 * identifiers kept as strings, two Integer fields, an untyped required value and two nested time
 * objects, DateTime and For. Every setter stores its argument as is and every getter returns it,
 * with no derivation between fields, so setting Actual leaves DisplayActual and PotActual
 * untouched. All flags and numbers are wrapper types, so an unset field reads null rather than
 * false or 0.
 */
package com.brivibex.poems.economiceventdate;

public class EventDate {

    /**
     * Kept as text, not a number. Nothing here parses it or compares it with Consensus or
     * Previous, so Better and Worst hold whatever was set, not a result computed from these
     * strings.
     */
    private String Actual;
    /**
     * A Boolean wrapper: if (getAllDay()) throws NullPointerException when the flag was never set,
     * so compare with Boolean.TRUE or check for null first.
     */
    private Boolean AllDay;
    /**
     * Set independently of Worst, so nothing stops both being true or both being null.
     */
    private Boolean Better;
    private String Comments;
    private String Consensus;
    private String Country;
    private String Currency;
    /**
     * The field shares its name with its type. Java tells type names and variable names apart by
     * context, so DateTime DateTime compiles. Inside this class, a bare DateTime in an expression
     * means the field, and in a declaration it means the type.
     */
    private DateTime DateTime;
    private String DisplayActual;
    private String DisplayConsensus;
    private String DisplayPrevious;
    private String DisplayRevised;
    private String EcoCalendarType;
    /**
     * Has the same name-and-type overlap as DateTime. For is a legal identifier because only the
     * lowercase for is a keyword.
     */
    private For For;
    /**
     * A plain string next to For; nothing links its value to which parts of For are filled.
     */
    private String ForType;
    /**
     * Stored exactly as given; nothing here escapes or strips markup.
     */
    private String HTMLDescription;
    /**
     * The Has flags from here to HasWebinars are independent nullable Booleans that affect no
     * other field. For example, HasHistory being true does not make any history data available in
     * this class.
     */
    private Boolean HasAdvancedNews;
    private Boolean HasAutochartist;
    private Boolean HasBlogs;
    private Boolean HasCountries;
    private Boolean HasHistory;
    private Boolean HasLiveCoverage;
    private Boolean HasMetadata;
    private Boolean HasNews;
    private Boolean HasOlsenScale;
    private Boolean HasPairs;
    private Boolean HasRelateds;
    private Boolean HasReports;
    private Boolean HasWebinars;
    /**
     * Identifiers are kept as strings, so leading zeros or non-digit characters are kept
     * unchanged, and comparing two of them needs equals, not ==.
     */
    private String IdCountry;
    private String IdEcoCalendar;
    private String IdEcoCalendarDate;
    private String IdEcoCalendarType;
    private String InternationalCode;
    private String Name;
    private String PotActual;
    private String PotConsensus;
    private String PotPrevious;
    /**
     * An Integer wrapper, null until set. Nothing in this class applies it to Actual, Consensus or
     * the other figures, which stay as stored.
     */
    private Integer Precision;
    private Boolean Preliminar;
    private String Previous;
    private Boolean Relation;
    private Boolean Report;
    private String Revised;
    private Boolean Speech;
    private Boolean Tentative;
    private String Unit;
    /**
     * An Integer here, while EconomicEventDateRequest holds its volatility as a String. Moving a
     * value between them needs an explicit conversion such as Integer.valueOf, which throws
     * NumberFormatException on non-numeric text.
     */
    private Integer Volatility;
    private Boolean Worst;
    /**
     * Typed as Object, so it can hold any value. Callers must check with instanceof and cast
     * before use, and a wrong cast throws ClassCastException.
     */
    private Object required;

    public String getActual() {
        return Actual;
    }

    public Boolean getAllDay() {
        return AllDay;
    }

    public Boolean getBetter() {
        return Better;
    }

    public String getComments() {
        return Comments;
    }

    public String getConsensus() {
        return Consensus;
    }

    public String getCountry() {
        return Country;
    }

    public String getCurrency() {
        return Currency;
    }

    public DateTime getDateTime() {
        return DateTime;
    }

    public String getDisplayActual() {
        return DisplayActual;
    }

    public String getDisplayConsensus() {
        return DisplayConsensus;
    }

    public String getDisplayPrevious() {
        return DisplayPrevious;
    }

    public String getDisplayRevised() {
        return DisplayRevised;
    }

    public String getEcoCalendarType() {
        return EcoCalendarType;
    }

    public For getFor() {
        return For;
    }

    public String getForType() {
        return ForType;
    }

    public String getHTMLDescription() {
        return HTMLDescription;
    }

    public Boolean getHasAdvancedNews() {
        return HasAdvancedNews;
    }

    public Boolean getHasAutochartist() {
        return HasAutochartist;
    }

    public Boolean getHasBlogs() {
        return HasBlogs;
    }

    public Boolean getHasCountries() {
        return HasCountries;
    }

    public Boolean getHasHistory() {
        return HasHistory;
    }

    public Boolean getHasLiveCoverage() {
        return HasLiveCoverage;
    }

    public Boolean getHasMetadata() {
        return HasMetadata;
    }

    public Boolean getHasNews() {
        return HasNews;
    }

    public Boolean getHasOlsenScale() {
        return HasOlsenScale;
    }

    public Boolean getHasPairs() {
        return HasPairs;
    }

    public Boolean getHasRelateds() {
        return HasRelateds;
    }

    public Boolean getHasReports() {
        return HasReports;
    }

    public Boolean getHasWebinars() {
        return HasWebinars;
    }

    public String getIdCountry() {
        return IdCountry;
    }

    public String getIdEcoCalendar() {
        return IdEcoCalendar;
    }

    public String getIdEcoCalendarDate() {
        return IdEcoCalendarDate;
    }

    public String getIdEcoCalendarType() {
        return IdEcoCalendarType;
    }

    public String getInternationalCode() {
        return InternationalCode;
    }

    public String getName() {
        return Name;
    }

    public String getPotActual() {
        return PotActual;
    }

    public String getPotConsensus() {
        return PotConsensus;
    }

    public String getPotPrevious() {
        return PotPrevious;
    }

    public Integer getPrecision() {
        return Precision;
    }

    public Boolean getPreliminar() {
        return Preliminar;
    }

    public String getPrevious() {
        return Previous;
    }

    public Boolean getRelation() {
        return Relation;
    }

    public Boolean getReport() {
        return Report;
    }

    public Object getRequired() {
        return required;
    }

    public String getRevised() {
        return Revised;
    }

    public Boolean getSpeech() {
        return Speech;
    }

    public Boolean getTentative() {
        return Tentative;
    }

    public String getUnit() {
        return Unit;
    }

    public Integer getVolatility() {
        return Volatility;
    }

    public Boolean getWorst() {
        return Worst;
    }

    /**
     * The parameter actual differs from the field Actual only by case, which Java treats as
     * distinct names, so this. is not strictly needed here. Renaming the parameter to Actual would
     * make it required.
     */
    public void setActual(String actual) {
        this.Actual = actual;
    }

    public void setAllDay(Boolean allDay) {
        this.AllDay = allDay;
    }

    public void setBetter(Boolean better) {
        this.Better = better;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

    public void setConsensus(String consensus) {
        this.Consensus = consensus;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed DateTime show through
     * getDateTime.
     */
    public void setDateTime(DateTime dateTime) {
        this.DateTime = dateTime;
    }

    public void setDisplayActual(String displayActual) {
        this.DisplayActual = displayActual;
    }

    public void setDisplayConsensus(String displayConsensus) {
        this.DisplayConsensus = displayConsensus;
    }

    public void setDisplayPrevious(String displayPrevious) {
        this.DisplayPrevious = displayPrevious;
    }

    public void setDisplayRevised(String displayRevised) {
        this.DisplayRevised = displayRevised;
    }

    public void setEcoCalendarType(String ecoCalendarType) {
        this.EcoCalendarType = ecoCalendarType;
    }

    /**
     * The parameter is named _for because for is a reserved word in Java.
     */
    public void setFor(For _for) {
        this.For = _for;
    }

    public void setForType(String forType) {
        this.ForType = forType;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required. Without it the line
     * would assign the parameter to itself and leave the field null.
     */
    public void setHTMLDescription(String HTMLDescription) {
        this.HTMLDescription = HTMLDescription;
    }

    public void setHasAdvancedNews(Boolean hasAdvancedNews) {
        this.HasAdvancedNews = hasAdvancedNews;
    }

    public void setHasAutochartist(Boolean hasAutochartist) {
        this.HasAutochartist = hasAutochartist;
    }

    public void setHasBlogs(Boolean hasBlogs) {
        this.HasBlogs = hasBlogs;
    }

    public void setHasCountries(Boolean hasCountries) {
        this.HasCountries = hasCountries;
    }

    public void setHasHistory(Boolean hasHistory) {
        this.HasHistory = hasHistory;
    }

    public void setHasLiveCoverage(Boolean hasLiveCoverage) {
        this.HasLiveCoverage = hasLiveCoverage;
    }

    public void setHasMetadata(Boolean hasMetadata) {
        this.HasMetadata = hasMetadata;
    }

    public void setHasNews(Boolean hasNews) {
        this.HasNews = hasNews;
    }

    public void setHasOlsenScale(Boolean hasOlsenScale) {
        this.HasOlsenScale = hasOlsenScale;
    }

    public void setHasPairs(Boolean hasPairs) {
        this.HasPairs = hasPairs;
    }

    public void setHasRelateds(Boolean hasRelateds) {
        this.HasRelateds = hasRelateds;
    }

    public void setHasReports(Boolean hasReports) {
        this.HasReports = hasReports;
    }

    public void setHasWebinars(Boolean hasWebinars) {
        this.HasWebinars = hasWebinars;
    }

    public void setIdCountry(String idCountry) {
        this.IdCountry = idCountry;
    }

    public void setIdEcoCalendar(String idEcoCalendar) {
        this.IdEcoCalendar = idEcoCalendar;
    }

    public void setIdEcoCalendarDate(String idEcoCalendarDate) {
        this.IdEcoCalendarDate = idEcoCalendarDate;
    }

    public void setIdEcoCalendarType(String idEcoCalendarType) {
        this.IdEcoCalendarType = idEcoCalendarType;
    }

    public void setInternationalCode(String internationalCode) {
        this.InternationalCode = internationalCode;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPotActual(String potActual) {
        this.PotActual = potActual;
    }

    public void setPotConsensus(String potConsensus) {
        this.PotConsensus = potConsensus;
    }

    public void setPotPrevious(String potPrevious) {
        this.PotPrevious = potPrevious;
    }

    public void setPrecision(Integer precision) {
        this.Precision = precision;
    }

    public void setPreliminar(Boolean preliminar) {
        this.Preliminar = preliminar;
    }

    public void setPrevious(String previous) {
        this.Previous = previous;
    }

    public void setRelation(Boolean relation) {
        this.Relation = relation;
    }

    public void setReport(Boolean report) {
        this.Report = report;
    }

    public void setRequired(Object required) {
        this.required = required;
    }

    public void setRevised(String revised) {
        this.Revised = revised;
    }

    public void setSpeech(Boolean speech) {
        this.Speech = speech;
    }

    public void setTentative(Boolean tentative) {
        this.Tentative = tentative;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    /**
     * No range check: negative or very large values are stored as given.
     */
    public void setVolatility(Integer volatility) {
        this.Volatility = volatility;
    }

    public void setWorst(Boolean worst) {
        this.Worst = worst;
    }
}
