/*
 * One general-purpose home-screen record that can hold many kinds of entries, such as a titled
 * video list and PDF list, scores, class and roll details, plan names, colours and urls. Gson
 * fills whichever keys a given JSON object carries and leaves the rest null. The constructors and
 * setters let code build or adjust records directly, and which fields are set depends on the
 * entry.
 */
package com.lanvilor.bharat.learning.Models.HomeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeModel {
    /**
     * Every field in this class is a reference type, so each key missing from the JSON stays null;
     * readers should null-check before use.
     */
    @SerializedName("base_url")
    @Expose
    private String baseurl ;
    @SerializedName("type")
    @Expose
    private String type ;
    @SerializedName("plan_name")
    @Expose
    private String plan_name ;

    /**
     * Read from the full_name key into fulltitle, which is kept apart from title.
     */
    @SerializedName("full_name")
    @Expose
    private String fulltitle ;

    @SerializedName("sr_no")
    @Expose
    private Integer srno ;
    /**
     * The watch_date key lands in date as a raw string, with no date parsing.
     */
    @SerializedName("watch_date")
    @Expose
    private String date;
    @SerializedName("c_id")
    @Expose
    private String cid;

    @SerializedName("classname")
    @Expose
    private String classname;
    /**
     * Score and total score stay strings as sent, so any comparison or percentage must parse them
     * first; for example, "7" and "10" must become numbers before 7 out of 10 can be computed.
     */
    @SerializedName("score")
    @Expose
    private String score;


    @SerializedName("total_score")
    @Expose
    private String totalscore;



    @SerializedName("unique_id")
    @Expose
    private Integer uniqueid;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The video key fills this list of HomeModelVideo, reached through
     * getSingleItemModelArrayList; pdfList below uses the same element type.
     */
    @SerializedName("video")
    @Expose
    private ArrayList<HomeModelVideo> singleItemModelArrayList;

    @SerializedName("pdfList")
    @Expose
    private ArrayList<HomeModelVideo> pdflist;

    //Paramterised Constructors
    public HomeModel(String title, ArrayList<HomeModelVideo> singleItemModelArrayList) {
        // The two-argument constructor sets only the title and video list, and every other field
        // stays null until set. Gson uses the no-argument constructor when parsing.
        this.title = title;
        this.singleItemModelArrayList = singleItemModelArrayList;
    }

    public HomeModel(String title) {
        // The title-only constructor leaves the video list null, so code that iterates
        // getSingleItemModelArrayList must handle null.
        this.title = title;
    }

    //Default Constructor
    public HomeModel() {
    }

    //Getter and Setter
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<HomeModelVideo> getSingleItemModelArrayList() {
        // Hands back the stored list itself, so changes made through it show up in this model.
        return singleItemModelArrayList;
    }

    public void setSingleItemModelArrayList(ArrayList<HomeModelVideo> singleItemModelArrayList) {
        this.singleItemModelArrayList = singleItemModelArrayList;
    }


    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }


    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public Integer getSrno() {
        return srno;
    }

    public void setSrno(Integer srno) {
        this.srno = srno;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(Integer uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public ArrayList<HomeModelVideo> getPdflist() {
        return pdflist;
    }

    public void setPdflist(ArrayList<HomeModelVideo> pdflist) {
        this.pdflist = pdflist;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getFulltitle() {
        return fulltitle;
    }

    public void setFulltitle(String fulltitle) {
        this.fulltitle = fulltitle;
    }

    /**
     * Gson maps fields declared after the methods exactly like those above, because a field's
     * position in the class does not matter.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("rollno")
    @Expose
    private String rollno;


    @SerializedName("validity")
    @Expose
    private String validity;

    @SerializedName("subjectmanagement_id")
    @Expose
    private Integer subjectmanagementId;





    @SerializedName("name")
    @Expose
    private String name;

    /**
     * id, image and name have getters but no setters, and no constructor sets them, so in this
     * class only parsing fills them.
     */
    public Integer getId() {
        return id;
    }


    public String getImage() {
        return image;
    }


    public String getName() {
        return name;
    }



    /**
     * Colours arrive as strings in whatever format the server sends and are stored without
     * validation or conversion.
     */
    @SerializedName("background_colour")
    @Expose
    private String background_colour ;
    @SerializedName("text_colour")
    @Expose
    private String text_colour;

    @SerializedName("url")
    @Expose
    private String url;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getText_colour() {
        return text_colour;
    }

    public void setText_colour(String text_colour) {
        this.text_colour = text_colour;
    }
    public String getBackground_colour() {
        return background_colour;
    }

    public void setBackground_colour(String background_colour) {
        this.background_colour = background_colour;
    }

    /**
     * rollno, validity and subjectmanagementId each have a setter, so code can overwrite values
     * that Gson parsed.
     */
    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public Integer getSubjectmanagementId() {
        return subjectmanagementId;
    }

    public void setSubjectmanagementId(Integer subjectmanagementId) {
        this.subjectmanagementId = subjectmanagementId;
    }


}
