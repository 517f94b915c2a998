package com.ixnonex.nurserymodule;

public interface api
{
    //base url; the system property lcm.api.base points it at another server (the stand-in in stubs/)
    String BASE_URL = System.getProperty("lcm.api.base", "http://203.0.113.10:9001/lcm-api/api/");
    //login url
    String userLogin = BASE_URL + "login.php/";
    String nurseryName = BASE_URL + "nursery-name.php/";
    String stockdistribution = BASE_URL + "distribution-stock.php/";
    String stockspeciesup2 = BASE_URL + "species-updation-stock.php/";
    String nurserySpupdate = BASE_URL + "nursery-species-updation.php/";
    String distributionUpdate = BASE_URL + "form4-nursery-distribution.php/";
    String nurseryProgress = BASE_URL + "form2-progress-of-nursery.php/";
    String infraStructure = BASE_URL + "form1.php/";
}
