-- The example's rows (fensarix.dif.Example, profile example); H2 runs this after schema.sql.
INSERT INTO fdb_version VALUES ('Example data', '2026-08-01', 'Weekly', '1.0', '2026.08', 'H2');
INSERT INTO fdb_settings VALUES ('RxOTCFilterEnabled', '1'), ('UseTallManForDescriptions', 'true');
INSERT INTO fdb_languages VALUES (1, 'English'), (2, 'Spanish');
INSERT INTO fdb_medcond VALUES (4892, 'Unspecified condition', 'Condicion no especificada');
INSERT INTO fdb_ingredient VALUES (1001, 'Amoxicillin', 'Amoxicilina', '0', 0), (1002, 'Amoxicillin Trihydrate', 'Amoxicilina trihidrato', '0', 0), (1003, 'Ampicillin', 'Ampicilina', '0', 0), (1004, 'Penicillin G', 'Penicilina G', '1', 0);
INSERT INTO fdb_hicseqno_baseingredient VALUES (1001, 1001), (1002, 1001), (1003, 1003), (1004, 1004);
INSERT INTO fdb_replacementingredients VALUES (1001, 1003), (1001, 1002);
INSERT INTO fdb_allergengroup VALUES (10, 'Penicillins'), (20, 'Beta-Lactam Antibiotics'), (30, 'Cephalosporins');
INSERT INTO fdb_allergengroup_ingredient VALUES (20, 1001), (10, 1001), (10, 1003);
INSERT INTO fdb_gcnseqno VALUES (5001, 250, 'MG', 'MILLIGRAM', 5, 'ML', 'MILLILITER'), (5002, 500, 'MG', 'MILLIGRAM', 1, 'EA', 'EACH'), (5003, 250, 'MG', 'MILLIGRAM', 1, 'EA', 'EACH');
INSERT INTO fdb_gcnseqno_ingredient VALUES (5002, 1001), (5001, 1001), (5003, 1003);
